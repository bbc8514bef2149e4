/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public Object[] lastCall;

    public static void else_(MaxFullscreenAdImpl ad) {
        ad.lastCall = new Object[]{"else_"};
    }
}
