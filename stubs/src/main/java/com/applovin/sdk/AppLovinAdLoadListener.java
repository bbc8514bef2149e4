/* Stand-in for the AppLovin SDK API (not served here): only the members the app's files name,
 * own code. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
