/*
 * Robolectric test that, with "AdMob" stored as the interstitial network, SplashController's
 * connection-checked step initializes MobileAds at once. After between 1900 and 2100 ms of
 * main-looper time, it then starts the home screen and finishes the splash.
 */
package app.adloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.mitarix.wukonggame.Activities.HomeActivity;
import com.mitarix.wukonggame.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ui.listeners.SplashController;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdLoaderTest {

    @Test
    public void withAdmobTheSplashStartsAdMobThenGoesOnToHome() {
        // The flag is static, so it is reset to prove this call is what sets it.
        MobileAds.initialized = false;
        // commit() writes synchronously, so the value is stored before the splash screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE)
                .edit().putString("InterstitialNetwork", "AdMob").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        new SplashController(splash).onConnectionChecked();
        assertTrue(MobileAds.initialized);
        // At 1.9 s the splash is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());

        // Another 200 ms brings the total to 2.1 s, by which point the home screen has been
        // started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
