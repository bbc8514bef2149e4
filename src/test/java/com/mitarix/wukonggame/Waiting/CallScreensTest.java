/*
 * Runs the same accept and decline checks on two ringing screens. One is WaitingCall, reached from
 * HomeActivity's calling button; the other is IncomingCall, opened with an empty intent as after
 * the countdown. Accept must start AcceptCall with EXTRA_ACCEPT_CALL 0 and finish the screen;
 * decline must finish without starting anything.
 */
package com.mitarix.wukonggame.Waiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mitarix.wukonggame.Accepts.AcceptCall;
import com.mitarix.wukonggame.Activities.HomeActivity;
import com.mitarix.wukonggame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * Builds the screen twice from the same opener intent, because accept finishes the first
     * instance and decline needs a fresh one.
     */
    private static void acceptOpensTheCallAndDeclineEndsIt(Class<? extends Activity> screen, Intent opener) {
        Activity ringing = Robolectric.buildActivity(screen, opener).setup().get();
        assertEquals("Wukong", ((TextView) ringing.findViewById(R.id.name)).getText().toString());
        ringing.findViewById(R.id.accept).performClick();
        Intent opened = shadowOf(ringing).getNextStartedActivity();
        assertEquals(AcceptCall.class.getName(), opened.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, opened.getIntExtra("EXTRA_ACCEPT_CALL", -1));
        assertTrue(ringing.isFinishing());

        Activity declined = Robolectric.buildActivity(screen, opener).setup().get();
        declined.findViewById(R.id.decline).performClick();
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertTrue(declined.isFinishing());
    }

    @Test
    public void waitingCallFromHome() {
        // Seeded before Home is built, so Home starts with the policy already accepted.
        RuntimeEnvironment.getApplication().getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("AcceptPolicy", true).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.calling).performClick();
        Intent fromHome = shadowOf(home).getNextStartedActivity();
        assertEquals(WaitingCall.class.getName(), fromHome.getComponent().getClassName());
        acceptOpensTheCallAndDeclineEndsIt(WaitingCall.class, fromHome);
    }

    @Test
    public void incomingCallAfterTheCountdown() {
        acceptOpensTheCallAndDeclineEndsIt(IncomingCall.class, new Intent());
    }
}
