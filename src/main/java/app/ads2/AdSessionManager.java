package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import java.util.HashMap;

/**
 * The ad sessions: interstitial slots and ad views by ad_session_id, and their containers.
 */
public final class AdSessionManager {
    public final HashMap<String, AdSlot> sessions = new HashMap<>();
    public final HashMap<String, AdWrapper> wrappers = new HashMap<>();

    // A message named a view or ad that is not there.
    public static void logError(String type, String id) {
        // Only logs; nothing is thrown and the caller carries on.
        LogUtils.log("Message '" + type + "' sent with invalid id: " + id, 0, 1, false);
    }

    // Closes the ad activity showing in context, with the reason logged and put in json.
    public final void sendMessage(Context context, JsonWrapper json, String reason) {
        JsonUtils.putString(json, "message", reason);
        LogUtils.log(reason, 0, 2, false);
        // Outside an activity nothing is closed, though the reason is still logged and written to
        // json.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public final void removeContainer(AdContainer container) {
        // Detach from the parent first; removeAllViews only clears the container's own children.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container.removeAllViews();
    }
}
