/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public Object[] lastCall;

    public static void if__2(MaxAdViewImpl adView, com.applovin.impl.mediation.b.b_2 ad) {
        adView.lastCall = new Object[]{"if__2", ad};
    }
}
