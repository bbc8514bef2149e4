package customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.annotation.Nullable;

import tabsservice.ComponentCallback;
import tabsservice.ConnectionCallback;

public final class ActionDescriptor {
    public final ConnectionCallback action;
    public final ComponentCallback callback;
    public final ComponentName component;

    @Nullable
    public final PendingIntent pendingIntent;

    /**
     * The callback parameter is a MainThreadHelper but is stored under the wider ComponentCallback
     * type.
     */
    public ActionDescriptor(ConnectionCallback action, MainThreadHelper callback, ComponentName component) {
        this.action = action;
        this.callback = callback;
        this.component = component;
        // No constructor sets a pending intent, so it is always null.
        this.pendingIntent = null;
    }
}
