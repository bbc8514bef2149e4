/*
 * Holds a Custom Tabs service binder with its component name and context, and offers a static
 * helper that binds a connection to a Custom Tabs service.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tabsservice.ICustomTabsService;

public class CustomTabsConnector {

    public final Context context;
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public CustomTabsConnector(ICustomTabsService service, ComponentName name, Context context) {
        this.service = service;
        this.componentName = name;
        this.context = context;
    }

    public static boolean bindCustomTabsService(@NonNull Context context,
                                         @Nullable String packageName, @NonNull CustomTabsServiceConnection connection) {
        // The connection receives the application context before binding starts.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent without a package.
        if (!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        // BIND_AUTO_CREATE creates the service if needed, and BIND_WAIVE_PRIORITY keeps the
        // binding from changing the service's scheduling priority.
        return context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }
}
