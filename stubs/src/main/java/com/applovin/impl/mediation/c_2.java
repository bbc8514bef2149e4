/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.mediation;

/** A mediation listener wrapper. */
public class c_2 {
    public Object[] lastCall;

    public static void do_(c_2 wrapper, com.applovin.impl.mediation.b.c_2 ad) {
        wrapper.lastCall = new Object[]{"do_", ad};
    }
}
