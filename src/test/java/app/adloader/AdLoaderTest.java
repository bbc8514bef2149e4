package app.adloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdLoaderTest {
    private int ready;

    @Test
    public void theCallbackAssignedAfterConstructionIsToldOnceAdMobHasStarted() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();

        // As the splash does it: the callback is set on the new loader afterwards.
        new AdLoader(splash).callback = () -> ready++;
        assertEquals(0, ready);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ready);
    }
}
