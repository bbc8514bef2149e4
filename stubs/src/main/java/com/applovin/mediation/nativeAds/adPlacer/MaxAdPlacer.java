/* Stand-in for the AppLovin SDK API (not served here): only the members the app's files name,
 * own code. */
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public Object[] lastCall;

    public static void if__2(MaxAdPlacer placer) {
        placer.lastCall = new Object[]{"if__2"};
    }
}
