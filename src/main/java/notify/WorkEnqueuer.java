package notify;

import android.content.Context;

import org.json.JSONObject;

/**
 * Declares one call taking a notification payload and its flags, returning a boolean.
 */
public interface WorkEnqueuer {
    boolean beginEnqueueingWork(Context context, String id, int sequence, JSONObject payload, long timestamp, boolean isSuppressed, boolean appVisible);
}
