package app.ads3;

import androidx.annotation.NonNull;

import com.wortise.ads.AdError;
import com.wortise.ads.interstitial.InterstitialAd;

import app.callbacks.AdClosedCallback;

/**
 * Only dismissal and failure to show, which is handled as a dismissal, do any work. Failure to
 * load does not call the close listener.
 */
public final class WortiseInterstitialListener implements InterstitialAd.Listener {
    public final WortiseManager holder;
    public final boolean reloadOnDismiss;

    public WortiseInterstitialListener(WortiseManager holder) {
        this.holder = holder;
        // Always true, so each dismissal reloads the ad.
        this.reloadOnDismiss = true;
    }

    /** Invoked each time a WortiseInterstitialAd is loaded and ready to be shown. */
    @Override
    public void onInterstitialLoaded(@NonNull InterstitialAd ad) {
        // Interstitial Loaded
    }

    /** Invoked if the interstitial ad couldn't load from the Wortise AdServer. */
    @Override
    public void onInterstitialFailedToLoad(@NonNull InterstitialAd ad, @NonNull AdError error) {
        // Interstitial Failed to load
    }

    /** Invoked each time a WortiseInterstitialAd has been shown. */
    @Override
    public void onInterstitialShown(@NonNull InterstitialAd ad) {
    }

    /** Invoked if the interstitial couldn't be shown. */
    @Override
    public void onInterstitialFailedToShow(@NonNull InterstitialAd ad, @NonNull AdError error) {
        onInterstitialDismissed(ad);
    }

    /** Invoked when the interstitial has been closed. */
    @Override
    public void onInterstitialDismissed(@NonNull InterstitialAd ad) {
        // The dismissed ad object itself is reloaded. holder.interstitial therefore stays usable,
        // and WortiseShowListener checks isAvailable before showing it.
        if (reloadOnDismiss)
            ad.loadAd();

        // The listener is read at dismissal time, so it is the one the last show stored.
        AdClosedCallback listener = holder.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** Invoked if the user clicked the interstitial ad. */
    @Override
    public void onInterstitialClicked(@NonNull InterstitialAd ad) {
        // Clicked
    }

    /** Invoked when an impression is recorded for an interstitial ad. */
    @Override
    public void onInterstitialImpression(@NonNull InterstitialAd ad) {
        // Impression
    }
}
