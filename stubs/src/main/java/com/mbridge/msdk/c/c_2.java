/* Stand-in for the Mintegral SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

/** The settings of the apps, by app id. */
public class c_2 {
    public final Map<Object, b_2> settings = new HashMap<>();

    /** The settings of the given app id, or null. */
    public b_2 b(Object appId) {
        return settings.get(appId);
    }
}
