/*
 * Robolectric tests for AdManager across the five interstitial networks chosen by the
 * "InterstitialNetwork" preference. They cover starting each SDK from stored keys, preloading, the
 * two-second loading dialog before a show, and the continue callback firing once even when the ad
 * vanishes or fails. They also cover the capped show counted across managers and banners placed
 * into the adView placeholder. setUp resets the static SDK state and the shared counter, builds a
 * screen with the banner views and stores every ad unit id and key. Each test then stores its
 * network choice before building a manager.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.ironsource.mediationsdk.IronSource;
import com.mitarix.wukonggame.R;
import com.unity3d.ads.UnityAds;
import com.wortise.ads.WortiseSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads3.AdMobInterstitialListener;
import app.ads3.InterstitialReloadCallback;
import app.callbacks.AdClosedCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdManagerTest {
    /**
     * The mixed spellings ("AdMob", "applovin", "IRONSOURCE") check that network names are matched
     * without regard to case.
     */
    private static final String[] NETWORKS = {"AdMob", "applovin", "IRONSOURCE", "Unity", "wortise"};

    private Activity activity;

    /** Counts the calls the screen would go on with. */
    private static final class Continue implements AdClosedCallback {
        /**
         * How many times the screen was told to go on; the tests expect exactly one call per show
         * attempt.
         */
        int calls;

        @Override
        public void onAdClosed() {
            calls++;
        }
    }

    @Before
    public void setUp() {
        // A fresh process: no SDK started, no ad loaded, no capped calls counted yet.
        AppLovinSdk.instance.initialized = false;
        IronSource.appKey = null;
        IronSource.interstitialReady = false;
        IronSource.interstitialListener = null;
        UnityAds.initialized = false;
        WortiseSdk.initialized = false;
        // The counter is static and shared by every manager, so it is reset to start the capped
        // count at zero.
        AdManager.interstitialCounter = 0;
        activity = newScreen();
        // Arguments alternate key and value; every value here is a String.
        prefs("AdMobInterstitial", "admob-inter", "ApplovinInterstitial", "max-inter",
                "UnityInterstitial", "unity-inter", "WortiseInterstitial", "wortise-inter",
                "AdMobBanner", "admob-banner", "ApplovinBanner", "max-banner",
                "UnityBanner", "unity-banner", "WortiseBanner", "wortise-banner",
                "IronSourceKey", "is-key", "UnityGameID", "unity-game", "WortiseAppKey", "wortise-key");
    }

    /** A screen with the banner views the ad screens hold: bodyBanner around shimmerBanner and adView. */
    private static Activity newScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout body = new RelativeLayout(screen);
        body.setId(R.id.bodyBanner);
        RelativeLayout shimmer = new RelativeLayout(screen);
        shimmer.setId(R.id.shimmerBanner);
        RelativeLayout adView = new RelativeLayout(screen);
        adView.setId(R.id.adView);
        // adView starts hidden; the banner test expects it to be visible once a banner loads.
        adView.setVisibility(View.GONE);
        body.addView(shimmer);
        body.addView(adView);
        LinearLayout root = new LinearLayout(screen);
        root.addView(body);
        screen.setContentView(root);
        return screen;
    }

    /**
     * Integer values go through putInt and every other value is cast to String, so any other type
     * throws ClassCastException, and an odd number of arguments throws on keysAndValues[i + 1].
     */
    private void prefs(Object... keysAndValues) {
        android.content.SharedPreferences.Editor editor = activity
                .getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) editor.putInt((String) keysAndValues[i], (Integer) value);
            else editor.putString((String) keysAndValues[i], (String) value);
        }
        // commit() writes synchronously, so a manager built right after sees the new values.
        editor.commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The ad the chosen network's manager holds ready to show, or null. */
    private static Object readyAd(AdManager manager, String network) {
        // Lowercasing maps every spelling to one case label; any name not listed falls to the
        // wortise branch.
        switch (network.toLowerCase()) {
            case "admob":
                return manager.admobManager.interstitial;
            case "applovin":
                return manager.applovinManager.interstitialAd != null
                        && manager.applovinManager.interstitialAd.isReady() ? manager.applovinManager.interstitialAd : null;
            case "ironsource":
                // ironSource readiness is static, so the class object serves as a non-null marker
                // for "ready".
                return IronSource.isInterstitialReady() ? IronSource.class : null;
            case "unity":
                return manager.unityManager.loaded ? manager.unityManager : null;
            default:
                return manager.wortiseManager.interstitial != null
                        && manager.wortiseManager.interstitial.isAvailable() ? manager.wortiseManager.interstitial : null;
        }
    }

    @Test
    public void creatingTheManagerStartsEachSdkFromTheStoredKeys() {
        // The constructor alone starts every SDK; nothing is loaded yet.
        new AdManager(activity);

        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertEquals("max", AppLovinSdk.instance.mediationProvider);
        assertEquals("is-key", IronSource.appKey);
        assertTrue(UnityAds.isInitialized());
        assertEquals("unity-game", UnityAds.gameId);
        assertTrue(WortiseSdk.isInitialized());
        assertEquals("wortise-key", WortiseSdk.appKey);
    }

    @Test
    public void preloadingOnEachNetworkLeavesAReadyAd() {
        for (String network : NETWORKS) {
            prefs("InterstitialNetwork", network);
            AdManager manager = new AdManager(activity);
            // Nothing is ready before loadInterstitial.
            assertNull(network, readyAd(manager, network));

            manager.loadInterstitial();
            idle();

            assertNotNull(network, readyAd(manager, network));
        }
    }

    @Test
    public void showingWaitsTwoSecondsShowsTheAdThenGoesOnOnceAndPreloadsTheNext() {
        for (String network : NETWORKS) {
            prefs("InterstitialNetwork", network);
            AdManager manager = new AdManager(activity);
            manager.loadInterstitial();
            idle();
            Object shownAd = readyAd(manager, network);
            View button = new View(activity);
            button.setClickable(true);
            Continue next = new Continue();

            // The start time is taken before the show, so the wait below ends exactly 1 ms before
            // the 2000 ms mark: start + 1999 minus the current time.
            long start = SystemClock.uptimeMillis();
            manager.showInterstitial(button, next);

            Dialog dialog = ShadowDialog.getLatestDialog();
            // The loading dialog appears at once and the button becomes unclickable while it is
            // up.
            assertTrue(network, dialog instanceof LoadingDialog && dialog.isShowing());
            assertFalse(network, button.isClickable());
            idleFor(start + 1999 - SystemClock.uptimeMillis());
            assertTrue(network, dialog.isShowing());
            assertEquals(network, 0, next.calls);

            // The last millisecond reaches 2000 ms; the extra idle runs the tasks the show itself
            // posts.
            idleFor(1);
            idle();
            assertFalse(network, dialog.isShowing());
            assertTrue(network, button.isClickable());
            assertEquals(network, 1, next.calls);
            Object nextAd = readyAd(manager, network);
            assertNotNull(network + ": next ad preloaded", nextAd);
            // Only for AdMob is the preloaded ad required to be a different object from the one
            // just shown.
            if (network.equalsIgnoreCase("admob")) assertNotSame(shownAd, nextAd);
        }
    }

    @Test
    public void anIronSourceCloseReachesTheScreenThatShowedTheAd() {
        prefs("InterstitialNetwork", "ironSource");
        AdManager first = new AdManager(activity);
        first.loadInterstitial();
        idle();
        Continue firstNext = new Continue();
        // A null button is accepted.
        first.showInterstitial(null, firstNext);
        idleFor(2000);
        idle();
        assertEquals(1, firstNext.calls);
        assertTrue("the close preloads the next ad", IronSource.isInterstitialReady());

        // A second screen and a second manager show again; the close must reach only secondNext,
        // leaving firstNext at 1.
        activity = newScreen();
        AdManager second = new AdManager(activity);
        second.loadInterstitial();
        idle();
        Continue secondNext = new Continue();
        second.showInterstitial(null, secondNext);
        idleFor(2000);
        idle();

        assertEquals(1, secondNext.calls);
        assertEquals(1, firstNext.calls);
    }

    @Test
    public void anAdGoneByTheEndOfTheDialogOrAFailedShowStillLetsTheScreenGoOn() {
        for (String network : new String[]{"admob", "ironSource", "wortise"}) {
            prefs("InterstitialNetwork", network);
            AdManager manager = new AdManager(activity);
            manager.loadInterstitial();
            idle();
            Continue next = new Continue();
            manager.showInterstitial(null, next);
            // Clearing every network's ready ad after the show starts makes the ad gone when the
            // dialog ends; the screen must still go on exactly once.
            manager.admobManager.interstitial = null;
            manager.wortiseManager.interstitial = null;
            IronSource.interstitialReady = false;
            idleFor(2000);
            idle();
            assertEquals(network, 1, next.calls);
        }

        AdManager manager = new AdManager(activity);
        Continue next = new Continue();
        manager.admobManager.listener = next;
        // A failed show on the AdMob callback lets the screen go on once and requests a fresh ad.
        new InterstitialReloadCallback(new AdMobInterstitialListener(manager.admobManager, "admob-inter"))
                .onAdFailedToShowFullScreenContent(new AdError(0, "failed", "test"));
        idle();
        assertEquals(1, next.calls);
        assertNotNull("the next ad is requested", manager.admobManager.interstitial);
    }

    @Test
    public void withNoAdReadyOrAnUnknownNetworkTheScreenGoesOnAtOnce() {
        // No ad is loaded first, and "facebook" is a network name that is not handled.
        for (String network : new String[]{"admob", "applovin", "ironSource", "unity", "wortise", "facebook"}) {
            prefs("InterstitialNetwork", network);
            AdManager manager = new AdManager(activity);
            Dialog before = ShadowDialog.getLatestDialog();
            Continue next = new Continue();

            manager.showInterstitial(new View(activity), next);

            assertEquals(network, 1, next.calls);
            // The screen goes on without any new dialog being shown.
            assertSame(network, before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void cappedShowsEveryIntervalthCallCountedAcrossScreens() {
        // The interval is stored as an int, so prefs uses putInt for it.
        prefs("InterstitialNetwork", "applovin", "AdInterval", 3);
        AdManager first = new AdManager(activity);
        first.loadInterstitial();
        idle();
        Continue next = new Continue();

        first.showInterstitialCapped(null, next);
        first.showInterstitialCapped(null, next);
        // With an interval of 3, calls 1 and 2 go on at once without any dialog.
        assertEquals(2, next.calls);
        assertNull(ShadowDialog.getLatestDialog());

        // The third call comes from another screen: the count goes on there.
        activity = newScreen();
        AdManager second = new AdManager(activity);
        second.loadInterstitial();
        idle();
        second.showInterstitialCapped(null, next);
        // The third call shows the dialog although it comes from a new manager, because the count
        // is static; the screen goes on only when the dialog ends.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertEquals(2, next.calls);
        idleFor(2000);
        idle();
        assertEquals(3, next.calls);

        // An interval of 0 makes every capped call show.
        prefs("AdInterval", 0);
        AdManager every = new AdManager(activity);
        every.loadInterstitial();
        idle();
        // The call count continues from 3, so the expected values here are 4 and 5.
        for (int call = 4; call <= 5; call++) {
            Dialog before = ShadowDialog.getLatestDialog();
            every.showInterstitialCapped(null, next);
            // Each call opens a new dialog.
            assertNotSame(before, ShadowDialog.getLatestDialog());
            idleFor(2000);
            idle();
            assertEquals(call, next.calls);
        }
    }

    @Test
    public void theBannerGoesIntoAdViewInPlaceOfThePlaceholderAndIsReleased() {
        for (String network : NETWORKS) {
            activity = newScreen();
            prefs("BannerNetwork", network);
            AdManager manager = new AdManager(activity);
            RelativeLayout adView = activity.findViewById(R.id.adView);

            manager.loadBanner();
            idle();

            // The placeholder is hidden and adView is shown holding exactly one child, the banner,
            // which here is a TextView reading "Ad".
            assertEquals(network, View.GONE, activity.findViewById(R.id.shimmerBanner).getVisibility());
            assertEquals(network, View.VISIBLE, adView.getVisibility());
            assertEquals(network, 1, adView.getChildCount());
            View banner = adView.getChildAt(0);
            assertEquals(network, "Ad", ((android.widget.TextView) banner).getText().toString());

            // destroyBanner releases the banner of the chosen network; the switch checks those
            // that report a destroyed state.
            manager.destroyBanner();
            switch (network.toLowerCase()) {
                case "admob":
                    assertTrue(manager.admobManager.adView.isDestroyed());
                    break;
                case "applovin":
                    assertTrue(manager.applovinManager.bannerView.isDestroyed());
                    break;
                case "unity":
                    assertTrue(manager.unityManager.bannerView.isDestroyed());
                    break;
                default:
                    // destroyBanner has no ironSource branch and an empty wortise one.
            }
        }

        activity = newScreen();
        // A network value of "0" hides the whole bodyBanner instead of loading a banner.
        prefs("BannerNetwork", "0");
        new AdManager(activity).loadBanner();
        assertEquals(View.GONE, activity.findViewById(R.id.bodyBanner).getVisibility());
    }
}
