/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the app's
 * files name, own code. */
package com.applovin.impl.sdk.a;

/** A deferred SDK action; running it marks it run. */
public class g_2 {
    public boolean ran;

    public static void break_(g_2 action) {
        action.ran = true;
    }
}
