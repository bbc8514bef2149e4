/* Stand-in for Pangle's (bytedance openadsdk, not served here) screen utility: only the members
 * the app calls. */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class a0_2 {
    /** True when the context's screen is wider than high (landscape). */
    public static boolean a(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
