/*
 * Checks that binding the custom-tabs service sends an intent carrying the service action and the
 * browser package. The connection must also store the application context and receive the bound
 * component once the main looper runs. After the action is declared unbindable, the same call
 * returns false.
 */
package customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomTabsConnectorTest {
    @Test
    public void bindsTheCustomTabsService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName[] connected = new ComponentName[1];
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) { connected[0] = name; }
            public void onServiceDisconnected(ComponentName name) { }
        };
        ComponentName chrome = new ComponentName("com.android.chrome", "Tabs");
        // Registering a binder for this component lets the shadowed bindService succeed and call
        // back with this name.
        shadowOf(app).setComponentNameAndServiceForBindService(chrome, new Binder());
        assertTrue(CustomTabsConnector.bindCustomTabsService(new ContextWrapper(app), "com.android.chrome", connection));
        // The connection callback is posted to the main looper, so the looper must be idled before
        // connected[0] is set.
        shadowOf(Looper.getMainLooper()).idle();
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals("android.support.customtabs.action.CustomTabsService", bound.getAction());
        assertEquals("com.android.chrome", bound.getPackage());
        assertSame(app, connection.applicationContext);
        assertSame(chrome, connected[0]);
        shadowOf(app).declareActionUnbindable(bound.getAction());
        assertFalse(CustomTabsConnector.bindCustomTabsService(app, "com.android.chrome", connection));
    }
}
