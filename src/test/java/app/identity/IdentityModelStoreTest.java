/*
 * Checks that one IdentityModelStore keeps returning the same model, and that a replaced identity
 * is written through to preferences.
 */
package app.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.PreferencesStore;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdentityModelStoreTest {
    @Test
    public void keepsTheOneIdentityInPreferences() throws JSONException {
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        IdentityModelStore store = new IdentityModelStore(prefs);
        IdentityModel first = store.getModel();
        assertSame(first, store.getModel());

        IdentityModel identity = new IdentityModel();
        identity.setId("id-1");
        store.replace(identity);
        // A fresh store over the same preferences has no cached model, so the id it reads shows
        // the replacement was persisted.
        assertEquals("id-1", new IdentityModelStore(prefs).getModel().getId());
    }
}
