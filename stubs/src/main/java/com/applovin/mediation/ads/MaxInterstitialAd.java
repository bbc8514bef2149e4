/* Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Becomes ready and reports loaded, or reports a failure without a unit id. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    ready = false;
                    if (listener != null) listener.onAdLoadFailed(adUnitId, new StandInError());
                } else {
                    ready = true;
                    if (listener != null) listener.onAdLoaded(new StandInAd());
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports displayed, then hidden; the ad is spent. */
    public void showAd() {
        if (!ready) return;
        ready = false;
        final MaxAd ad = new StandInAd();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdDisplayed(ad);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdHidden(ad);
            }
        });
    }

    private static final class StandInAd implements MaxAd {
    }

    private static final class StandInError implements MaxError {
    }
}
