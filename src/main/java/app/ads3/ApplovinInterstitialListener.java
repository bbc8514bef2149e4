package app.ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.callbacks.AdClosedCallback;

/**
 * Only the hide and display-failure events do any work. A load failure neither reloads nor calls
 * the close listener.
 */
public final class ApplovinInterstitialListener implements MaxAdListener {
    public final ApplovinManager holder;

    public ApplovinInterstitialListener(ApplovinManager holder){
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Interstitial ad is displayed
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        // The same MaxInterstitialAd loads its next ad, so the next show has one ready.
        holder.interstitialAd.loadAd();

        // The listener is read when the ad hides, so it is whichever show last stored it.
        AdClosedCallback listener = holder.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display: handled as a hide, so the caller goes on.
        onAdHidden(ad);
    }
}
