package app.ads3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded AdMob interstitial in the manager, with InterstitialReloadCallback attached so
 * the next one loads when it closes. A failed load leaves no ad, so a show goes straight on.
 */
public final class AdMobInterstitialListener extends InterstitialAdLoadCallback {
    public final AdMobManager manager;
    public final String adUnitId;

    public AdMobInterstitialListener(AdMobManager manager, String adUnitId) {
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        manager.interstitial = interstitialAd;
        // The callback is attached on each load, since every loaded ad is a new object.
        interstitialAd.setFullScreenContentCallback(new InterstitialReloadCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // This drops any earlier ad too, so none is left to show after a failed load.
        manager.interstitial = null;
    }
}
