/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

/** The ad service: a failed load is reported to its listener with the error code. */
public class AppLovinAdServiceImpl {
    public static void if__2(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.code);
    }
}
