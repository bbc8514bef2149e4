/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.services.ads.gmascar.handlers;

import handlers.BannerAdListener;

/** Hands a banner's events on to Unity Ads; the stand-in has nowhere to send them. */
public class ScarBannerAdHandler implements BannerAdListener {
    @Override public void onAdClicked() {}

    @Override public void onAdClosed() {}

    @Override public void onAdFailedToLoad(int code, String message) {}

    @Override public void onAdImpression() {}

    @Override public void onAdLoaded() {}

    @Override public void onAdOpened() {}
}
