package app.notification;

import app.push.PushMessage;

import kotlin.coroutines.Continuation;

public interface NotificationDisplayer {
    /**
     * The Boolean outcome goes through the continuation argument.
     */
    Object displayNotification(PushMessage notification, Continuation<? super Boolean> continuation);
}
