/* Stand-in for the Wortise Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.wortise.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.wortise.ads.AdError;
import com.wortise.ads.AdSize;

/** The banner: a plain view showing the word "Ad". */
public class BannerAd extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private Listener listener;

    public BannerAd(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Reports loaded, or a failure without a unit id, to the listener set at that time. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                // Any unit id loads and adSize is unused here, unlike Wortise.
                if (adUnitId != null && !adUnitId.isEmpty()) listener.onBannerLoaded(BannerAd.this);
                else listener.onBannerFailedToLoad(BannerAd.this, AdError.INVALID_PARAMS);
            }
        });
    }

    public interface Listener {
        void onBannerClicked(BannerAd ad);
        void onBannerFailedToLoad(BannerAd ad, AdError error);
        void onBannerLoaded(BannerAd ad);
        void onBannerImpression(BannerAd ad);
    }
}
