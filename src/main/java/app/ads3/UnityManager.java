/*
 * Holds the Unity Ads state for one activity and loads its banner. The constructor initializes the
 * SDK with test mode off, but only if it is not yet initialized, and uses a listener that ignores
 * the result. loadBanner finds the container and placeholder views and creates a banner sized for
 * the device. On a load it shows the banner in the container; on a failure it destroys the banner
 * and calls loadBanner again. The show callbacks read and write the loaded and reloadPending
 * flags.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.mitarix.wukonggame.R;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

public final class UnityManager {
    public final Activity activity;
    public LoadingDialog loadingDialog;
    public AdClosedCallback listener;
    /**
     * Set by UnityLoadListener and cleared by UnityShowCallback after each show or show failure.
     */
    public boolean loaded = false;
    public boolean reloadPending;
    public BannerView bannerView;
    public RelativeLayout bannerContainer;
    public RelativeLayout loadingView;

    public UnityManager(Activity activity, String appKey){
        this.activity = activity;
        if(!UnityAds.isInitialized()){
            UnityAds.initialize(this.activity.getApplicationContext(), appKey, false,
                    new UnityInitListener());
        }
    }

    public void loadBanner(String adUnitId){
        // The activity's layout must contain the adView and shimmerBanner views; otherwise
        // findViewById returns null and the banner callbacks fail on these fields.
        bannerContainer = activity.findViewById(R.id.adView);

        loadingView = activity.findViewById(R.id.shimmerBanner);

        // Create the banner view object
        bannerView = new BannerView(activity, adUnitId, UnityBannerSize.getDynamicSize(activity.getApplicationContext()));

        // Set the listener for all callbacks
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bv) {
                // Successful load! Add it to the layout
                if (bannerView != null) {
                    if (bannerView.getParent() != null)
                        ((ViewGroup)bannerView.getParent())
                                .removeView(bannerView);

                    loadingView.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);

                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
                    bannerContainer.invalidate();
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bv, BannerErrorInfo ei) {
                // Failed to load an ad; destroy it and try again.
                if (bannerView != null) {
                    bannerView.destroy();
                }

                loadingView.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);

                // Each failure starts a new request at once, and bannerView now refers to a new
                // BannerView for the same ad unit. The callbacks read the field rather than bv, so
                // they act on the newest banner.
                loadBanner(adUnitId);
            }

            @Override
            public void onBannerClick(BannerView bv) {
            }

            @Override
            public void onBannerLeftApplication(BannerView bv) {
            }

            @Override
            public void onBannerShown(BannerView bv) {

            }
        });

        // Load a banner ad!
        bannerView.load();
    }
}
