/*
 * Checks the incoming-video screen. When it is launched with a clip address in its intent, accept
 * must hand that address to the accept screen, and decline must only finish the activity without
 * starting anything.
 */
package com.mitarix.wukonggame.Waiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptVideo;
import com.mitarix.wukonggame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaitingVideoTest {
    private static final String CLIP = "file:///android_asset/data/video/1.mp4";

    /**
     * Each call builds a fresh activity through its full setup cycle, so the accept path and the
     * decline path never share an instance.
     */
    private WaitingVideo open() {
        Intent intent = new Intent().putExtra("EXTRA_INCOMING_VIDEO", CLIP);
        return Robolectric.buildActivity(WaitingVideo.class, intent).setup().get();
    }

    @Test
    public void acceptOpensTheVideoCallWithTheAddressAndDeclineEndsIt() {
        WaitingVideo waiting = open();
        waiting.findViewById(R.id.accept).performClick();
        Intent opened = shadowOf(waiting).getNextStartedActivity();
        assertEquals(AcceptVideo.class.getName(), opened.getComponent().getClassName());
        assertEquals(CLIP, opened.getStringExtra("EXTRA_ACCEPT_VIDEO"));

        // A second instance is needed because the first one has already started the accept screen.
        WaitingVideo declined = open();
        declined.findViewById(R.id.decline).performClick();
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertTrue(declined.isFinishing());
    }
}
