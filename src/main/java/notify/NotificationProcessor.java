package notify;

import android.content.Context;

import kotlin.Unit;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

/**
 * Declares a Kotlin suspending handler, in its Java form with a trailing Continuation, for a typed
 * JSON notification payload.
 */
public interface NotificationProcessor {
    Object processNotificationData(Context context, int type, JSONObject payload,
                                   boolean isSuppressed, long timestamp, Continuation<? super Unit> continuation);
}
