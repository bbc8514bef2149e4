/* Stand-in for a utility class of the Pangle (bytedance) SDK (not served here): only the members the
 * app's files name, own code. */
package com.bytedance.sdk.component.utils;

import android.content.Context;

/** Resource lookups by name. */
public final class t_2 {
    /** The string resource of that name in the app's package. */
    public static String k(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
