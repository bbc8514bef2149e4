/*
 * Holds the two SDK callbacks for interstitials. loadCallback reports the load result to the
 * handler and, on success, attaches showListener to the ad, stores the ad in the adapter and then
 * calls the listener set through loadAd. showListener maps full-screen events to the handler:
 * showing to onAdOpened, dismissal to onAdClosed.
 */
package ads.scar;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import common.AdLoadListener;

public final class InterstitialCallbacks extends AdCallbackHolder {
    public final ScarInterstitialAdHandler adHandler;
    public final InterstitialAdapter adapter;
    public final FullScreenContentCallback showListener;
    public final InterstitialAdLoadCallback loadCallback;
    public InterstitialCallbacks(ScarInterstitialAdHandler adHandler,
                                 InterstitialAdapter interstitialAdapter) {
        this.adHandler = adHandler;
        this.adapter = interstitialAdapter;

        // This exists before any ad does and only takes effect once onAdLoaded attaches it to the
        // loaded ad.
        this.showListener =
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    adHandler.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    adHandler.onAdFailedToShow(adError.getCode(), adError.toString());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    adHandler.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    adHandler.onAdOpened();
                }
            };
        this.loadCallback =
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load leaves adapter.ad untouched, so an ad stored by an earlier
                    // load remains showable.
                    adHandler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                }

                @Override
                public void onAdLoaded(@NonNull Object ad) {
                    // The cast assumes the SDK delivers an InterstitialAd; any other object throws
                    // ClassCastException here before anything is notified.
                    InterstitialAd interstitialAd = (InterstitialAd) ad;
                    super.onAdLoaded(interstitialAd);
                    adHandler.onAdLoaded();
                    interstitialAd.setFullScreenContentCallback(showListener);
                    adapter.ad = interstitialAd;
                    // callback is the field inherited from AdCallbackHolder; it runs after
                    // adapter.ad is set, so a show started from it finds the ad, whereas the
                    // handler's onAdLoaded above runs before the ad is stored.
                    AdLoadListener adLoadListener = callback;
                    if (adLoadListener != null) {
                        adLoadListener.onAdLoaded();
                    }
                }
            };
    }

}
