/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the app's
 * files name, own code. */
package com.applovin.impl.sdk.e;

/** A deferred SDK task; running it marks it run. */
public class p_2 {
    public boolean ran;

    public static void if__2(p_2 task) {
        task.ran = true;
    }

    public static void do_(p_2 task) {
        task.ran = true;
    }
}
