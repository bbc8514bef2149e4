/*
 * Holds the ironSource banner and show state for one activity. The constructor sets the
 * advertising id as the user id and initializes the SDK for banner, interstitial and rewarded
 * units. It prints and swallows any exception, so construction never fails. attachBanner moves a
 * loaded banner into its container and hides the placeholder.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.ads.LoadingDialog;
import app.callbacks.AdClosedCallback;

public final class IronSourceManager {
    public final Activity activity;
    public LoadingDialog loadingDialog;
    public AdClosedCallback listener;
    public IronSourceBannerLayout banner;
    public RelativeLayout bannerContainer;
    public RelativeLayout loadingView;

    public IronSourceManager(Activity activity, String appKey){
        this.activity = activity;

        try {
            String advertisingId = IronSource.getAdvertiserId(this.activity.getApplicationContext());
            IronSource.setUserId(advertisingId);
            IronSource.init(this.activity, appKey, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once while banner is null. Otherwise bannerContainer and loadingView must be
     * non-null, and the banner is detached from any old parent first, because a view can have only
     * one parent.
     */
    public static void attachBanner(IronSourceManager manager) {
        if (manager.banner == null)
            return;

        if (manager.banner.getParent() != null)
            ((ViewGroup)manager.banner.getParent())
                .removeView(manager.banner);

        manager.loadingView.setVisibility(View.GONE);
        manager.bannerContainer.setVisibility(View.VISIBLE);

        manager.bannerContainer.removeAllViews();
        manager.bannerContainer.addView(manager.banner);
        manager.bannerContainer.invalidate();
    }
}
