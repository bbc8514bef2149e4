package app.ads3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.callbacks.AdClosedCallback;

/**
 * Dismissal and failure to show both clear manager.interstitial, so InterstitialShowTask cannot
 * show a spent ad again, request the next ad and call the close listener.
 */
public final class InterstitialReloadCallback extends FullScreenContentCallback {
        public final AdMobInterstitialListener loadListener;

            public InterstitialReloadCallback(AdMobInterstitialListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdMobManager manager = loadListener.manager;
                manager.interstitial = null;
                // The next ad is requested before the caller is told the ad closed.
                InterstitialAd.load(manager.activity.getApplicationContext(), loadListener.adUnitId,
                        AdMobManager.createAdRequest(),
                        new AdMobInterstitialListener(manager, loadListener.adUnitId));

                AdClosedCallback listener = loadListener.manager.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                loadListener.manager.interstitial = null;
                // Handled as a dismissal: the next ad is requested and the caller goes on.
                onAdDismissedFullScreenContent();
            }
        }
