/*
 * Follows the route from HomeActivity's scheduleCall button to TimeActivity's list of seven preset
 * durations, then on to TimeCountActivity. It checks that the row labels match TIMES in order and
 * that the tapped row's label travels as EXTRA_TIME. The intent captured from Home is passed to
 * the TimeActivity builder, so the list sees what Home sent.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {
    /**
     * Expected labels in adapter order; the array's length is also the expected item count.
     */
    private static final String[] TIMES = {"5 second", "10 second", "20 second", "30 second",
            "40 second", "50 second", "1 minute"};

    @Test
    public void homeOpensTheListAndATapOpensTheCountdownWithThatTime() {
        // Set before Home is built, so Home starts with the policy already accepted.
        RuntimeEnvironment.getApplication().getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("AcceptPolicy", true).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.scheduleCall).performClick();
        Intent fromHome = shadowOf(home).getNextStartedActivity();
        assertEquals(TimeActivity.class.getName(), fromHome.getComponent().getClassName());

        TimeActivity time = Robolectric.buildActivity(TimeActivity.class, fromHome).setup().get();
        RecyclerView list = time.findViewById(R.id.recyclerView);
        assertEquals(TIMES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < TIMES.length; i++) {
            // Rows off screen have no view holder until scrolled to. idle runs the layout pass so
            // findViewHolderForAdapterPosition returns one.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.timeText);
            assertEquals(TIMES[i], row.getText().toString());
        }

        // Position 6 is the last row, "1 minute", which is still bound after the loop scrolled to
        // it.
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent opened = shadowOf(time).getNextStartedActivity();
        assertEquals(TimeCountActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1 minute", opened.getStringExtra("EXTRA_TIME"));
        assertTrue(time.isFinishing());
    }

    @Test
    public void backFinishes() {
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class).setup().get();
        time.findViewById(R.id.back).performClick();
        assertTrue(time.isFinishing());
    }
}
