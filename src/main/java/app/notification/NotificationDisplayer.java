package app.notification;

import app.push.HostConfig;

import qd.xb_2;

public interface NotificationDisplayer {
    /**
     * The Boolean outcome goes through the continuation argument.
     */
    Object displayNotification(HostConfig hostConfig, xb_2<? super Boolean> continuation);
}
