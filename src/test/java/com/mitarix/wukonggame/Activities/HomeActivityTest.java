/*
 * Robolectric tests for the home screen: the first-run privacy dialog, the cards, the external
 * links, the rate dialog and banner loading. Settings live in the "ApplicationPrefs" preferences
 * (AcceptPolicy and banner keys). startHome builds Home as it is launched, and startAcceptedHome
 * commits acceptance first. installHandler registers shadow apps, so external Intents resolve to
 * an activity. nextStarted pops Intents started anywhere in the application. Tests set preferences
 * and permissions before building Home, because Home already reacts to them while starting.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Waiting.WaitingCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The privacy links are expected to open exactly this address.
     */
    private static final String POLICY = "https://policy.example/view/privacy-policy";
    /**
     * URI the rate paths open in the store app's package when that app is installed.
     */
    private static final String MARKET = "market://details?id=com.mitarix.wukonggame";
    /**
     * Web fallback used by rate when no store app resolves; the shared text must also contain it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.mitarix.wukonggame";

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE);
    }

    /** Home as SplashToHomeTask starts it. */
    private HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    private HomeActivity startAcceptedHome() {
        // commit writes synchronously, so Home reads the accepted flag while starting.
        prefs().edit().putBoolean("AcceptPolicy", true).commit();
        return startHome();
    }

    /** Lets an app in package pkg handle the Intent (action, data and package as given). */
    private void installHandler(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private Intent nextStarted() {
        // The application's shadow sees starts from every activity and dialog. Each call removes
        // the Intent it returns, so successive calls see successive starts, and null means nothing
        // more was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Intent started, Class<?> screen) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void firstRunPrivacyDialogCannotBeDismissedAndAcceptStoresChoiceAndLoadsAds() {
        HomeActivity home = startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(home.privacyDialog, dialog);
        assertTrue(dialog.isShowing());
        // Back leaves the dialog open, and touching outside cannot cancel it, so only its buttons
        // close it.
        dialog.onBackPressed();
        assertTrue("back must not close the privacy dialog", dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The banner area is visible until ads are loaded after acceptance.
        assertEquals(View.VISIBLE, home.findViewById(R.id.bodyBanner).getVisibility());

        dialog.findViewById(R.id.accepts).performClick();
        // Runs the work that accepting posts before the stored flag and the banner are checked.
        idle();
        assertTrue(prefs().getBoolean("AcceptPolicy", false));
        assertFalse(dialog.isShowing());
        // No banner network set: loading the ads hides the banner area.
        assertEquals(View.GONE, home.findViewById(R.id.bodyBanner).getVisibility());

        // With AcceptPolicy now stored, a second Home creates no privacy dialog, so the latest
        // dialog is still the first one.
        HomeActivity next = startHome();
        assertNull(next.privacyDialog);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyDialogLinkOpensPolicyAndClosesDialog() {
        installHandler(view(POLICY), "com.example.browser");
        HomeActivity home = startHome();
        home.privacyDialog.findViewById(R.id.privacy).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(POLICY, opened.getDataString());
        assertFalse(home.privacyDialog.isShowing());
        // Opening the policy closes the dialog but does not count as accepting.
        assertFalse(prefs().getBoolean("AcceptPolicy", false));
    }

    @Test
    public void homeShowsHeroNameAndPicture() throws Exception {
        HomeActivity home = startAcceptedHome();
        assertEquals(app.getString(R.string.hero_name), ((TextView) home.findViewById(R.id.name)).getText().toString());
        // Glide loads data/profile.png off the main thread and posts the picture back.
        for (int i = 0; i < 200 && home.avatarImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails if about 2 s of polling brought no picture.
        assertNotNull("profile picture not shown", home.avatarImage.getDrawable());
    }

    @Test
    public void cardsWithCameraGrantedOpenTheirScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = startAcceptedHome();

        home.findViewById(R.id.video).performClick();
        Intent video = nextStarted();
        assertOpens(video, VideoActivity.class);
        // Video sends EXTRA_INCOMING_VIDEO 0 and leaves Home running; live, clicked last, sends
        // EXTRA_WAITING 0 and finishes Home.
        assertEquals(0, video.getIntExtra("EXTRA_INCOMING_VIDEO", -1));
        assertFalse(home.isFinishing());

        home.findViewById(R.id.messenger).performClick();
        assertOpens(nextStarted(), ChatActivity.class);
        home.findViewById(R.id.calling).performClick();
        assertOpens(nextStarted(), WaitingCall.class);
        home.findViewById(R.id.scheduleCall).performClick();
        assertOpens(nextStarted(), TimeActivity.class);
        assertFalse(home.isFinishing());

        home.findViewById(R.id.live).performClick();
        Intent live = nextStarted();
        assertOpens(live, ActivityLive.class);
        assertEquals(0, live.getIntExtra("EXTRA_WAITING", -1));
        assertTrue(home.isFinishing());
    }

    @Test
    public void cameraCardsWithoutPermissionAskAndTheAnswerOpensOrToasts() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        HomeActivity home = startAcceptedHome();

        home.findViewById(R.id.video).performClick();
        // Robolectric records a permission request as a started Intent with
        // ACTION_REQUEST_PERMISSIONS, so it is popped before the request itself is read.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Video asks with code 22 and live with code 23; the code decides which screen opens once
        // CAMERA is granted.
        assertEquals(22, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The result is delivered by hand: a denial starts nothing and shows a toast.
        home.onRequestPermissionsResult(22, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted());
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(22, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent video = nextStarted();
        assertOpens(video, VideoActivity.class);
        assertEquals(0, video.getIntExtra("EXTRA_INCOMING_VIDEO", -1));
        assertEquals("Permission granted.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // A fresh Home is needed, since live finishes the Home it starts from.
        home = startAcceptedHome();
        home.findViewById(R.id.live).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(23, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(23, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent live = nextStarted();
        assertOpens(live, ActivityLive.class);
        assertEquals(0, live.getIntExtra("EXTRA_WAITING", -1));
        assertEquals("Permission granted.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyRateAndShareOpenTheirPagesOrToastWhenNothingHandlesThem() {
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the Intent; privacy and rate are expected to turn that into the toast.
        shadowOf(app).checkActivities(true);
        HomeActivity home = startAcceptedHome();

        // Nothing installed: privacy and rate toast.
        home.findViewById(R.id.privacy).performClick();
        assertNull(nextStarted());
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
        // Clears the first toast, so the rate check cannot pass on the privacy toast.
        ShadowToast.reset();
        home.findViewById(R.id.rate).performClick();
        assertNull(nextStarted());
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());

        // A browser but no store app: the policy and the store's web page open.
        installHandler(view(POLICY), "com.example.browser");
        installHandler(view(STORE_PAGE), "com.example.browser");
        home.findViewById(R.id.privacy).performClick();
        assertEquals(POLICY, nextStarted().getDataString());
        home.findViewById(R.id.rate).performClick();
        assertEquals(STORE_PAGE, nextStarted().getDataString());

        // With the store app, rate opens it.
        installHandler(view(MARKET).setPackage("com.android.vending"), "com.android.vending");
        // With a store handler installed, rate targets the store package instead of the web page.
        home.findViewById(R.id.rate).performClick();
        Intent store = nextStarted();
        assertEquals(MARKET, store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        installHandler(send, "com.example.messages");
        // The started Intent is the ACTION_SEND itself, not a chooser wrapping it.
        home.findViewById(R.id.share).performClick();
        Intent shared = nextStarted();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }

    @Test
    public void backShowsRateDialogWhoseButtonsAndStarsRateOrLeave() {
        installHandler(view(MARKET).setPackage("com.android.vending"), "com.android.vending");
        HomeActivity home = startAcceptedHome();

        home.onBackPressed();
        Dialog rate = home.rateDialog;
        assertTrue(rate.isShowing());
        RatingBar stars = rate.findViewById(R.id.ratingbar);
        // Each DPAD_RIGHT press raises the rating by one star, as the check of 3 after three
        // presses shows.
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        for (int i = 0; i < 3; i++) stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        assertEquals(3f, stars.getRating(), 0f);
        assertTrue("3 stars leave the dialog open", rate.isShowing());
        assertNull(nextStarted());
        // A fourth star opens the store and closes the dialog without finishing Home, so the cut
        // lies between 3 and 4 stars.
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        assertEquals(MARKET, nextStarted().getDataString());
        assertFalse(rate.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Submit also opens the store and keeps Home running.
        home.rateDialog.findViewById(R.id.submit).performClick();
        assertEquals(MARKET, nextStarted().getDataString());
        assertFalse(home.rateDialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // "Never" closes the dialog and finishes Home without starting anything.
        home.rateDialog.findViewById(R.id.never).performClick();
        assertFalse(home.rateDialog.isShowing());
        assertTrue(home.isFinishing());

        // A new Home is built because the previous one is finishing; close also finishes Home
        // without starting anything.
        HomeActivity other = startAcceptedHome();
        other.onBackPressed();
        other.rateDialog.findViewById(R.id.close).performClick();
        assertNull(nextStarted());
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachResumeWithPolicyAcceptedLoadsTheBanner() {
        HomeActivity plain = startAcceptedHome();
        // With no BannerNetwork stored, loading hides the banner area.
        assertEquals(View.GONE, plain.findViewById(R.id.bodyBanner).getVisibility());

        // With the network "admob" and a unit id, one AdView is placed in the adView container and
        // the shimmer placeholder hides.
        prefs().edit().putString("BannerNetwork", "admob").putString("AdMobBanner", "home-banner").commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        idle();
        ViewGroup adView = home.findViewById(R.id.adView);
        assertEquals(1, adView.getChildCount());
        AdView first = (AdView) adView.getChildAt(0);
        assertEquals(View.GONE, home.findViewById(R.id.shimmerBanner).getVisibility());

        // Pausing and resuming swaps in a new AdView while keeping a single child.
        controller.pause().resume();
        idle();
        assertEquals(1, adView.getChildCount());
        assertNotSame("resume loads a new banner", first, adView.getChildAt(0));
    }
}
