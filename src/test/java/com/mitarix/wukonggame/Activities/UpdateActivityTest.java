/*
 * Checks that UpdateActivity's update button opens the deepLink stored in ApplicationPrefs as an
 * ACTION_VIEW intent carrying that exact URL, and that close finishes the screen.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.mitarix.wukonggame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.example.next";

    @Test
    public void updateOpensTheStoredDeepLinkAndCloseFinishes() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE).edit().putString("deepLink", LINK).apply();
        // Registers one activity for ACTION_VIEW on LINK, so a package-manager query for a viewer
        // of that link finds a match in Robolectric.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)), browser);

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        update.findViewById(R.id.update).performClick();
        Intent opened = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());

        update.findViewById(R.id.close).performClick();
        assertTrue(update.isFinishing());
    }
}
