/*
 * Declares, as seen from Java, Kotlin suspend functions that mark a notification as opened or
 * received: each takes a trailing Continuation and returns Object, which may be the suspension
 * marker.
 */
package notification;

import backend.BackendException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

import source.SourceInfo;

public interface NotificationUpdater {
    Object updateNotificationAsOpened(String appId, String subscriptionId, String notificationId, SourceInfo.SourceType source, Continuation<? super Unit> continuation) throws BackendException;

    Object updateNotificationAsReceived(String appId, String subscriptionId, String notificationId, SourceInfo.SourceType source, Continuation<? super Unit> continuation) throws BackendException, JSONException;
}
