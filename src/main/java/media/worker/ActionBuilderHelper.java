/*
 * Forwards the contextual flag to a notification action builder; setContextual needs API level 29.
 */
package media.worker;

import android.app.Notification;

public final class ActionBuilderHelper {
    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }
}
