/*
 * Two checks on a JSON push payload: whether to accept it, and whether it may be opened from an
 * Activity. Each takes a Kotlin Continuation typed for a Boolean answer and returns Object.
 */
package app.notification2;

import android.app.Activity;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

public interface NotificationFilter {

    /**
     * 是否接收消息
     */
    Object canReceiveNotification(JSONObject payload, Continuation<? super Boolean> continuation);

    /**
     * 是否可打开消息
     */
    Object canOpenNotification(Activity activity, JSONObject payload, Continuation<? super Boolean> continuation);
}
