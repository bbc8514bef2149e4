/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinPostbackListener;

/** Calls into the app's listeners. */
public class m_2 {
    public static void import_(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }

    public static void protected_(AppLovinNativeAdLoadListener listener, AppLovinError error) {
        listener.onNativeAdLoadFailed(error);
    }

    public static void strictfp_(AppLovinPostbackListener listener, String url) {
        listener.onPostbackSuccess(url);
    }

    public static void public_(AppLovinAdDisplayListener listener, String message) {
        listener.onAdDisplayFailed(message);
    }
}
