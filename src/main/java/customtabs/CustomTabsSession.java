/*
 * Bundles what a Custom Tabs session needs to talk to the browser: the bound service, the callback
 * it reports through and the service's component.
 */
package customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.annotation.Nullable;

import tabsservice.ICustomTabsCallback;
import tabsservice.ICustomTabsService;

public final class CustomTabsSession {
    public final ICustomTabsService service;
    public final ICustomTabsCallback callback;
    public final ComponentName component;

    @Nullable
    public final PendingIntent pendingIntent;

    /**
     * The callback parameter is a MainThreadHelper but is stored under the wider ICustomTabsCallback
     * type.
     */
    public CustomTabsSession(ICustomTabsService service, MainThreadHelper callback, ComponentName component) {
        this.service = service;
        this.callback = callback;
        this.component = component;
        // This constructor never takes a PendingIntent, so a session made here always has none,
        // and readers must handle the null that @Nullable marks.
        this.pendingIntent = null;
    }
}
