package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomTabsConnectorTest {
    private static final String ACTION = "android.support.customtabs.action.CustomTabsService";

    @Test
    public void bindsTheCustomTabsService() {
        Application app = RuntimeEnvironment.getApplication();
        List<ComponentName> connected = new ArrayList<>();
        HostConfig connection = new HostConfig() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                connected.add(name);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        ComponentName chrome = new ComponentName("com.android.chrome", "org.chromium.CustomTabsService");
        shadowOf(app).setComponentNameAndServiceForBindService(chrome, new Binder());
        Context activityContext = new android.content.ContextWrapper(app);

        assertTrue(CustomTabsConnector.bindCustomTabsService(activityContext, "com.android.chrome", connection));
        shadowOf(Looper.getMainLooper()).idle();
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals(ACTION, bound.getAction());
        assertEquals("com.android.chrome", bound.getPackage());
        assertSame(app, connection.applicationContext);
        assertEquals(chrome, connected.get(0));

        // No package named: the intent stays implicit, which Android refuses for services.
        try {
            CustomTabsConnector.bindCustomTabsService(app, "", connection);
            throw new AssertionError("bound an implicit intent");
        } catch (IllegalArgumentException expected) {
        }

        // No browser offers the service.
        shadowOf(app).declareActionUnbindable(ACTION);
        assertFalse(CustomTabsConnector.bindCustomTabsService(app, "com.android.chrome", connection));
    }
}
