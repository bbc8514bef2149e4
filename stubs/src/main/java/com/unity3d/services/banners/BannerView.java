/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** The banner: a plain view showing the word "Ad". */
public class BannerView extends TextView {
    private final String placementId;
    private IListener listener;
    private boolean destroyed;

    /**
     * The size is ignored here; Unity Ads lays the banner out at that size.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Reports loaded, or a failure without a placement id. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || destroyed) return;
                if (placementId != null && !placementId.isEmpty()) listener.onBannerLoaded(BannerView.this);
                else listener.onBannerFailedToLoad(BannerView.this, new BannerErrorInfo("No placement id"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);
        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);
        void onBannerClick(BannerView bannerView);
        void onBannerLeftApplication(BannerView bannerView);
        void onBannerShown(BannerView bannerView);
    }
}
