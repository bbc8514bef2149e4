/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.adview.activity.b;

/** A full-screen ad presenter. */
public class g_2 {
    public Object[] lastCall;

    public static void goto_(g_2 presenter) {
        presenter.lastCall = new Object[]{"goto_"};
    }
}
