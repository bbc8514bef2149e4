package app.notification2;

import android.app.Activity;

import app.push.PushMessage;

import md.Unit;

import org.json.JSONArray;

import qd.Continuation;

/**
 * Callbacks take a continuation and return Object; Unit on the continuation marks completion.
 */
public interface NotificationListener {

    Object onNotificationReceived(final PushMessage notification, final Continuation<? super Unit> continuation);

    Object onNotificationOpened(final Activity activity, final JSONArray data, final String customJSON, final Continuation<? super Unit> continuation);
}
