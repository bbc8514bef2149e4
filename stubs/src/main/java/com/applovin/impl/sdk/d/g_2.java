/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.sdk.d;

public class g_2 {
    public Object[] lastCall;

    public static void do_(g_2 target) {
        target.lastCall = new Object[]{"do_"};
    }
}
