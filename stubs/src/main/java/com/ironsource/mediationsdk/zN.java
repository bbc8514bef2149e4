/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The rewarded-video mediation manager: its smashes by key, its events and auction results. */
public class zN {
    public final Map<String, r> native_ = new ConcurrentHashMap<>();
    public Object return_;

    /** Reports a manager event; the stand-in has nowhere to send it. */
    public void for_(int eventId, Map<String, Object> data, boolean a, boolean b) {
    }

    /** Takes the auction's instances, failed adapters and instance list; the stand-in keeps none. */
    public void else_(Map instances, List failed, String keys) {
    }
}
