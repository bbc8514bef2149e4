/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;

/** A debugger list item. */
public class a_2 {
    public Object[] lastCall;

    public static void do_(a_2 item, Context context) {
        item.lastCall = new Object[]{"do_", context};
    }
}
