/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.services.ads.gmascar.handlers;

/** Hands an interstitial ad's events on to Unity Ads; the stand-in has nowhere to send them. */
public class ScarInterstitialAdHandler {
    public void onAdClosed() {}

    public void onAdFailedToShow(int code, String message) {}

    public void onAdImpression() {}

    public void onAdOpened() {}

    public void onAdFailedToLoad(int code, String message) {}

    public void onAdLoaded() {}
}
