package app.ads2;

import java.util.HashMap;

/**
 * The ad sessions by ad_session_id.
 */
public final class AdController2 {
    public final HashMap<String, AdSlot> sessions = new HashMap<>();

    // A message named a view or ad that is not there.
    public static void logError(String type, String id) {
        LogUtils.log("Message '" + type + "' sent with invalid id: " + id, 0, 1, false);
    }
}
