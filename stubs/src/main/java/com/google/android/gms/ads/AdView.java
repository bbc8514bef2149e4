/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** The banner: a plain view showing the word "Ad". */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    /** Like the SDK, the size and the unit id can each be set only once. */
    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports loaded, or failed without a unit id, to the listener set at that time. */
    public void loadAd(AdRequest request) {
        // The SDK throws IllegalStateException if the size or unit id is unset; here a missing id
        // only reports a failure.
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null || destroyed) return;
                if (ok) adListener.onAdLoaded();
                else adListener.onAdFailedToLoad(new LoadAdError(1, "No ad unit id", "stand-in"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
