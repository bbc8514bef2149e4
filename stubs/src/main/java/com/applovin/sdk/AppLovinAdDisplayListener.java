/* Stand-in for the AppLovin SDK API (not served here): only the members the app's files name,
 * own code. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);

    /** The SDK's failed-display report, a String message. */
    default void onAdDisplayFailed(String message) {
    }
}
