/* Stand-in for the Pangle security SDK (not served here): only the members the app calls, own code;
 * it holds no token and fetches nothing. */
package com.pgl.ssdk.ces;

import android.content.Context;

public final class a_2 {
    /** Looks up a value by its numeric code (303 is the device token); the stand-in has none. */
    public static Object meta(int code, Context context, Object extra) {
        return "";
    }
}
