package config2;

import static org.junit.Assert.*;

import com.onesignal.core.internal.config.fK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import prefs.PreferencesStore;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConfigModelStoreTest {

    @Test
    public void configModelIsMadeOnceAndKeptInPreferences() throws Exception {
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        fK model = new ConfigModelStore(prefs).getModel();
        assertNotNull(prefs.getString("MODEL_STORE_config", null));
        assertNotSame(model, new ConfigModelStore(prefs).getModel()); // read back, not remade
        assertEquals(1, new org.json.JSONArray(prefs.getString("MODEL_STORE_config", null)).length());
    }
}
