/* Stand-in for an internal class of the Mintegral SDK (not served here): its logger, only the
 * members the app's files name, own code. Lines go to android.util.Log. */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class y_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
