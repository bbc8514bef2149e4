/*
 * Callbacks for when a PushMessage arrives and when a notification is opened from an Activity with
 * its JSONArray data and custom JSON string. Each takes a Kotlin Continuation for a Unit result
 * and returns Object.
 */
package app.notification2;

import android.app.Activity;

import app.push.PushMessage;

import kotlin.Unit;

import org.json.JSONArray;

import kotlin.coroutines.Continuation;

public interface NotificationListener {

    Object onNotificationReceived(final PushMessage notification, final Continuation<? super Unit> continuation);

    Object onNotificationOpened(final Activity activity, final JSONArray data, final String customJSON, final Continuation<? super Unit> continuation);
}
