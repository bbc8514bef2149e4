/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.model.NetworkSettings;

import org.json.JSONObject;

/** The adapter repository: the stand-in bundles no networks, so it makes a plain adapter. */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 b() {
        return INSTANCE;
    }

    public AbstractAdapter a(NetworkSettings settings, JSONObject adUnitSettings, boolean isBidder) {
        return new AbstractAdapter() {};
    }
}
