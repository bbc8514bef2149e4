/* Stand-in for the Wortise Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.wortise.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wortise.ads.AdError;
import com.wortise.ads.fullscreen.FullscreenAd;

public class InterstitialAd implements FullscreenAd {
    private final String adUnitId;
    private Listener listener;
    private boolean available;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Becomes available and reports loaded, or reports a failure without a unit id. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                available = adUnitId != null && !adUnitId.isEmpty();
                if (listener == null) return;
                if (available) listener.onInterstitialLoaded(InterstitialAd.this);
                else listener.onInterstitialFailedToLoad(InterstitialAd.this, AdError.INVALID_PARAMS);
            }
        });
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    /** Reports shown, then dismissed; the ad is spent. */
    @Override
    public void showAd(Activity activity) {
        if (!available) return;
        available = false;
        Handler handler = new Handler(Looper.getMainLooper());
        // Shown and dismissed follow at once; impression and click are never reported here, unlike
        // Wortise, which opens a full-screen ad.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialShown(InterstitialAd.this);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    public interface Listener {
        void onInterstitialLoaded(InterstitialAd ad);
        void onInterstitialFailedToLoad(InterstitialAd ad, AdError error);
        void onInterstitialShown(InterstitialAd ad);
        void onInterstitialFailedToShow(InterstitialAd ad, AdError error);
        void onInterstitialDismissed(InterstitialAd ad);
        void onInterstitialClicked(InterstitialAd ad);
        void onInterstitialImpression(InterstitialAd ad);
    }
}
