/*
 * Drives TimeCountActivity's countdown on Robolectric's paused main looper, advancing virtual time
 * with runFor so each one-second tick fires deterministically. The EXTRA_TIME label sets both the
 * heading and the starting mm:ss value. The start button toggles between running and paused, stop
 * resets, and reaching zero opens IncomingCall.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Waiting.IncomingCall;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeCountActivityTest {

    private static TimeCountActivity open(String time) {
        return Robolectric.buildActivity(TimeCountActivity.class,
                new Intent().putExtra("EXTRA_TIME", time)).setup().get();
    }

    private static void runFor(long seconds) {
        // idleFor moves the looper clock forward and runs each message due within that span, with
        // no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startCountsDownAgainPausesStopResets() {
        TimeCountActivity count = open("1 minute");
        TextView shown = count.findViewById(R.id.textViewTime);
        ProgressBar ring = count.findViewById(R.id.progressBarCircle);
        View start = count.findViewById(R.id.startCount), stop = count.findViewById(R.id.stopCount);
        assertEquals("1 minute", ((TextView) count.findViewById(R.id.timerText)).getText().toString());
        assertEquals("01:00", shown.getText().toString());

        // After 3 s, 60 - 3 = 57 shows as 00:57. The ring's max is the total in seconds (60), and
        // its progress is the seconds left.
        start.performClick();
        runFor(3);
        assertEquals("00:57", shown.getText().toString());
        assertEquals(60, ring.getMax());
        assertEquals(57, ring.getProgress());
        assertEquals(View.VISIBLE, stop.getVisibility());

        // The second click pauses: five more seconds pass with no change, and stop hides.
        start.performClick();
        runFor(5);
        assertEquals("00:57", shown.getText().toString());
        assertEquals(View.GONE, stop.getVisibility());

        // Resume for 2 s, reaching about 00:55, then stop. The display returns to 01:00 and
        // progress to max, and the next 5 s change nothing.
        start.performClick();
        runFor(2);
        stop.performClick();
        runFor(5);
        assertEquals("01:00", shown.getText().toString());
        assertEquals(ring.getMax(), ring.getProgress());
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void atZeroTheIncomingCallOpensAndBackFinishes() {
        TimeCountActivity count = open("10 second");
        count.findViewById(R.id.startCount).performClick();
        // 10 s countdown: after 9 s nothing has opened. The next 2 s pass zero and start
        // IncomingCall, and the display is back at 00:10.
        runFor(9);
        assertEquals(null, shadowOf(count).getNextStartedActivity());
        runFor(2);
        Intent opened = shadowOf(count).getNextStartedActivity();
        assertEquals(IncomingCall.class.getName(), opened.getComponent().getClassName());
        assertEquals("00:10", ((TextView) count.findViewById(R.id.textViewTime)).getText().toString());

        count.findViewById(R.id.back).performClick();
        assertTrue(count.isFinishing());
    }
}
