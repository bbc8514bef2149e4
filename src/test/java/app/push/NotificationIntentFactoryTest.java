/*
 * Tests NotificationIntentFactory.create, which reads the JSON string under "custom" in a
 * notification payload and chooses between an ACTION_VIEW intent for its "u" address and opening
 * the app. Addresses are trimmed, and an empty or absent "u" yields no intent. Application
 * meta-data from the manifest can suppress the address or stop the app from opening.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationIntentFactoryTest {
    private Context context;
    private Bundle meta;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        meta = new Bundle();
        // Installs an empty meta-data bundle on the package's ApplicationInfo, so each test starts
        // with no manifest settings; keys added to meta afterwards are still seen by later create
        // calls.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = meta;
    }

    /**
     * Builds a payload whose custom value is a JSON string rather than a nested object; null
     * leaves the key out entirely.
     */
    private NotificationOpenResult tap(String custom) throws JSONException {
        JSONObject payload = new JSONObject();
        if (custom != null) {
            payload.put("custom", custom);
        }
        return NotificationIntentFactory.INSTANCE.create(context, payload);
    }

    @Test
    public void tapWithAddressOpensTheBrowserInsteadOfTheApp() throws JSONException {
        // The spaces around the address are removed before it becomes the intent's data, and
        // shouldOpenApp is false because the view intent handles the tap.
        NotificationOpenResult result = tap("{\"u\":\"  https://example.org/page \"}");
        Intent intent = result.getIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/page", intent.getDataString());
        assertFalse(result.getShouldOpenApp());
    }

    @Test
    public void tapWithoutAddressOpensTheApp() throws JSONException {
        // A missing u and an empty u both count as no address; the custom string is passed as the
        // assertion message, so a failure names its case.
        for (String custom : new String[] {"{}", "{\"u\":\"\"}"}) {
            NotificationOpenResult result = tap(custom);
            assertNull(custom, result.getIntent());
            assertTrue(custom, result.getShouldOpenApp());
        }
    }

    @Test
    public void manifestSettingsTurnOffTheAppOrTheAddress() throws JSONException {
        // With launch URLs suppressed, the address is ignored and the tap falls back to opening
        // the app.
        meta.putBoolean("com.onesignal.suppressLaunchURLs", true);
        NotificationOpenResult suppressed = tap("{\"u\":\"https://example.org\"}");
        assertNull(suppressed.getIntent());
        assertTrue(suppressed.getShouldOpenApp());

        // The suppress flag from above stays set, and DISABLE on the default-open key also stops
        // the app from opening, so the tap yields neither an intent nor an app launch.
        meta.putString("com.onesignal.NotificationOpened.DEFAULT", "DISABLE");
        NotificationOpenResult disabled = tap("{\"u\":\"https://example.org\"}");
        assertNull(disabled.getIntent());
        assertFalse(disabled.getShouldOpenApp());
    }

    @Test
    public void payloadWithoutCustomObjectThrows() {
        // Without the custom key, create throws JSONException instead of treating the payload as
        // empty.
        try {
            tap(null);
            fail();
        } catch (JSONException expected) {
        }
    }
}
