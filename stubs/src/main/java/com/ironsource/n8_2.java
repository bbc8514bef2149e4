/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource;

import java.util.HashMap;
import java.util.Map;

public final class n8_2 {
    /** A map of {key, value} pairs. */
    public static Map<String, Object> a(Object[][] pairs) {
        Map<String, Object> map = new HashMap<>();
        for (Object[] pair : pairs) {
            map.put((String) pair[0], pair[1]);
        }
        return map;
    }
}
