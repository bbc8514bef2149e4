/*
 * Drives SplashActivity under Robolectric against a local HTTP config server that serves JSON
 * written by serve, then checks which screen opens next, what lands in the ApplicationPrefs
 * preferences, and how the loading and try-again views switch. Each test calls serve before
 * building the activity, or deliberately skips it, so the background fetch started at setup finds
 * the server up or down. awaitNextScreen then pumps the main looper until the result is applied.
 * The @After hook stops the server so the next test can bind the same default port.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.mitarix.wukonggame.R;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.listeners.SplashController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Started by the first serve call only; it stays null in the server-down test until serve
     * runs, which the null check in stopServer allows for.
     */
    private HttpServer server;
    /**
     * Temp file handed to the server; created once per test instance and rewritten on every serve
     * call.
     */
    private Path config;

    @After
    public void stopServer() {
        // A delay of 0 closes at once without waiting on open exchanges, freeing the default port
        // for the next test.
        if (server != null) server.stop(0);
    }

    private void serve(String json) throws Exception {
        if (config == null) config = Files.createTempFile("config", ".json");
        Files.write(config, json.getBytes(StandardCharsets.UTF_8));
        // The server is started only on the first call; later calls only rewrite the file.
        if (server == null) server = ConfigServer.start(ConfigServer.DEFAULT_PORT, config);
    }

    /**
     * Reads stubs/config/config.json relative to the working directory. With redirect true,
     * String.replace turns every exact "status": false into true. If the file's spacing differs,
     * nothing changes and the redirect test would run the non-redirect path.
     */
    private static String config(boolean redirect) throws Exception {
        String json = new String(Files.readAllBytes(Path.of("stubs/config/config.json")), StandardCharsets.UTF_8);
        return redirect ? json.replace("\"status\": false", "\"status\": true") : json;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the background fetch has posted back and been applied. */
    private static Intent awaitNextScreen(SplashActivity splash) throws Exception {
        // 200 rounds of 25 ms give the real background thread about 5 s of wall time. The sleep
        // lets that thread run, while idle() drains what it posted to the paused main looper.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Returns on either outcome, an started activity or a shown try-again view with no
            // intent, so the failure tests get null back without waiting the full 5 s.
            if (next != null || splash.tryAgainView.getVisibility() == View.VISIBLE) return next;
        }
        return null;
    }

    @Test
    public void launchFetchesConfigStoresAdSettingsAndFailsThePackageCheck() throws Exception {
        // With status false, the ad keys from the config are stored. As the name says, the package
        // check then fails, which sends the app to UpdateActivity.
        serve(config(false));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Checked straight after setup, before the looper has applied the fetch result.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.tryAgain).getVisibility());

        Intent next = awaitNextScreen(splash);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("unity", prefs().getString("BannerNetwork", null));
        assertEquals(3, prefs().getInt("AdInterval", 0));
        assertEquals("ironsource-app-key", prefs().getString("IronSourceKey", null));
        assertTrue(prefs().getString("deepLink", "").startsWith("https://"));
    }

    @Test
    public void redirectOpensUpdateWithoutStoringAdSettings() throws Exception {
        serve(config(true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNextScreen(splash);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // On redirect, BannerNetwork stays unset while deepLink is still written.
        assertNull(prefs().getString("BannerNetwork", null));
        assertNotNull(prefs().getString("deepLink", null));
    }

    @Test
    public void serverDownShowsTryAgainAndReconnectFetchesAnew() throws Exception {
        // serve is not called, so nothing listens on the default port and the first fetch fails.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(awaitNextScreen(splash));
        assertEquals(View.GONE, splash.loadingView.getVisibility());
        assertEquals(View.VISIBLE, splash.tryAgainView.getVisibility());

        // The server comes up only now, so the fetch started by reconnect is the one that
        // succeeds.
        serve(config(false));
        splash.findViewById(R.id.reconnect).performClick();
        // The click switches the views back synchronously, before any looper idle.
        assertEquals(View.VISIBLE, splash.loadingView.getVisibility());
        assertEquals(View.GONE, splash.tryAgainView.getVisibility());
        Intent next = awaitNextScreen(splash);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void brokenConfigShowsTryAgain() throws Exception {
        // Truncated JSON: the server answers but parsing fails, and that must end in the same
        // try-again state as a dead server.
        serve("{\"AppRedirect\": {\"status\": false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(awaitNextScreen(splash));
        assertEquals(View.VISIBLE, splash.tryAgainView.getVisibility());
        assertEquals(View.GONE, splash.loadingView.getVisibility());
    }

    @Test
    public void withoutAdmobTheSplashOpensHomeAfterTwoSeconds() {
        // Neither network is admob, so the controller takes the timed route to HomeActivity.
        prefs().edit().putString("BannerNetwork", "unity").putString("InterstitialNetwork", "wortise").apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calls onConnectionChecked directly, skipping the fetch. The 1900 ms and 200 ms idles
        // bracket a 2000 ms delay: nothing has happened at 1900, and Home has opened by 2100.
        new SplashController(splash).onConnectionChecked();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }
}
