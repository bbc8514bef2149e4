/* Stand-in for a utility class of the Pangle (bytedance) SDK (not served here): only the members the
 * app's files name, own code. */
package com.bytedance.sdk.component.utils;

import android.util.Log;

/** The SDK's logger. */
public final class m_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
