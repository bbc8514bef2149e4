/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {}
    /* The SDK's generic AdLoadCallback<RewardedAd>.onAdLoaded, as its erasure: the stand-in
     * reports loads here, which hands on to the typed form unless overridden. */
    public void onAdLoaded(Object ad) {
        onAdLoaded((RewardedAd) ad);
    }
    public void onAdFailedToLoad(LoadAdError error) {}
}
