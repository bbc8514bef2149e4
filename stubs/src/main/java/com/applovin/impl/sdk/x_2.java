/* Stand-in for an internal class of the AppLovin SDK (not served here): its logger, only the
 * members the app's files name, own code. Lines go to android.util.Log. */
package com.applovin.impl.sdk;

import android.util.Log;

public class x_2 {
    public void g(String source, String message) {
        Log.i(source, message);
    }
}
