/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {}
    /* The SDK's generic AdLoadCallback<InterstitialAd>.onAdLoaded, as its erasure: the stand-in
     * reports loads here, which hands on to the typed form unless overridden. */
    public void onAdLoaded(Object ad) {
        onAdLoaded((InterstitialAd) ad);
    }
    public void onAdFailedToLoad(LoadAdError error) {}
}
