/* Stand-in for the Wortise Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.wortise.ads;

import android.content.Context;

public class WortiseSdk {
    /* Process-wide state, as in the SDK. */
    public static boolean initialized;
    public static String appKey;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String key) {
        appKey = key;
        initialized = key != null && !key.isEmpty();
    }
}
