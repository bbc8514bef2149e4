/* Stand-in for the AppLovin SDK API (not served here): only the members the app's files name,
 * own code. */
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public Object[] lastCall;

        public static void do_(NimbusAdapterAdViewListener listener, AppLovinAd ad) {
            listener.lastCall = new Object[]{"do_", ad};
        }
    }
}
