/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.sdk;

import android.content.Context;

public class t_2 {
    public Object[] lastCall;

    public static void do_(t_2 target, com.applovin.impl.sdk.ad.e_2 zone, Context context) {
        target.lastCall = new Object[]{"do_", zone, context};
    }
}
