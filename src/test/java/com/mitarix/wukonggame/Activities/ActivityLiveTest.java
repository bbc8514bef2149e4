/*
 * Robolectric tests for the live screen as Home opens it. Before each test, Choreographer frames
 * are paused, three cameras are registered, CAMERA is granted and the policy is marked accepted.
 * Then Home's live button is clicked, and ActivityLive is built from the exact Intent Home
 * started. Frames are paused, so time moves only through idle. Every check is made at an exact
 * offset from opening or from a tick: the chronometer text, the viewer counter rewritten every 3
 * s, fifteen comments 6 s apart, reactions, pause and resume, and the back dialog.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Views.AnimationObject;

import java.time.Duration;

import models.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class ActivityLiveTest {
    private ActivityController<ActivityLive> controller;
    private ActivityLive live;

    /**
     * Cameras 0 (back), 1 and 2 (front); CAMERA granted; Live opened with the Intent Home's live
     * button sends. Frames wait for the clock, so idling never moves time on by itself.
     */
    @Before
    public void openFromHome() {
        // Must happen before any activity is built, so even the first layouts wait for the clock.
        ShadowChoreographer.setPaused(true);
        for (int id = 0; id < 3; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The opening test expects id 1 to be opened, which holds only if the screen picks the
            // lowest-numbered front camera rather than id 0 or id 2.
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With AcceptPolicy stored, Home shows no privacy dialog on start (see HomeActivityTest),
        // so its live button can be clicked at once.
        app.getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE).edit().putBoolean("AcceptPolicy", true).apply();
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.live).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        homeController.pause().stop().destroy(); // Home finished itself
        // Home sends EXTRA_WAITING 0, as HomeActivityTest also checks.
        assertEquals(0, intent.getIntExtra("EXTRA_WAITING", -1));
        // Built from Home's own Intent, so the extras match those a device would deliver.
        controller = Robolectric.buildActivity(ActivityLive.class, intent).setup();
        live = controller.get();
        // Robolectric leaves the window's visibility GONE, and a Chronometer only ticks while shown.
        live.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // With 0 ms the step loop does not run; only tasks already due are executed.
        idle(0);
    }

    /** Moves time on in 10 ms steps, so the frames that layout waits for run as on a device. */
    private static void idle(long ms) {
        // Runs tasks already due before moving the clock, so idle(0) still flushes work.
        shadowOf(Looper.getMainLooper()).idle();
        // Steps never exceed 10 ms; for example idle(25) advances 10, 10, then 5 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    private String timer() {
        return ((TextView) live.findViewById(R.id.chronometer)).getText().toString();
    }

    /**
     * Called 50 ms after a tick: the counter is not rewritten until 50 ms before the next tick 3 s
     * on, and shows a viewer count 0..149 by 50 ms after it (a task due with a chronometer tick
     * waits for the frame that the tick's layout asks for).
     */
    private void assertCounterTicks() {
        TextView counter = live.findViewById(R.id.counter);
        // Blanking the text makes any rewrite visible: the text stays "" only if the counter has
        // not run.
        counter.setText("");
        // Starting 50 ms after a tick, 2900 ms lands 50 ms before the next one.
        idle(2900);
        assertEquals("", counter.getText().toString());
        // 100 ms more lands 50 ms after that tick, so exactly one rewrite is expected.
        idle(100);
        // parseInt throws if the counter shows anything but a whole number.
        int viewers = Integer.parseInt(counter.getText().toString());
        assertTrue(viewers >= 0 && viewers < 150);
    }

    private static int shown(ImageView view) {
        // Compares the resource id the drawable was inflated from, so the tests check which image
        // is set, not drawable identity.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openingStartsTimerFrontCameraPreviewAndViewerCounter() {
        assertEquals(1, ShadowCamera.getLastOpenedCameraId()); // the first front camera only
        // Preview is checked only after a surface change is emitted on the fake holder, so the
        // screen is expected to start it from its surface callback.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) live.findViewById(R.id.cameraFrame)).getFakeSurfaceHolder();
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        assertTrue(shadowOf(live.camera).isPreviewing());
        assertSame(holder, shadowOf(live.camera).getPreviewDisplay());

        // Moves to 50 ms past opening, the offset assertCounterTicks needs. Its two calls then end
        // at 6050 ms, which the chronometer shows as 00:06.
        idle(50);
        assertCounterTicks();
        assertCounterTicks();
        assertEquals("00:06", timer());
    }

    @Test
    public void fifteenCommentsArriveOneByOneAtTheirTimes() {
        // 1950 ms is 50 ms before comment 0, which is due at 2 s. Each pass of the loop adds 100 +
        // 5900 = 6000 ms, so every check lands 50 ms either side of a due time; for example,
        // comment 1 is checked at 7950 ms and 8050 ms.
        idle(1950);
        for (int i = 0; i < 15; i++) { // comment i is due 2 s + i * 6 s after opening
            assertEquals(i, live.chatAdapter.getItemCount());
            idle(100);
            assertEquals(i + 1, live.chatAdapter.getItemCount());
            idle(5900);
        }
        // A further minute adds nothing, so the comment list stops at exactly 15.
        idle(60000);
        assertEquals(15, live.chatAdapter.getItemCount());
        assertEquals("hi my friend", ((ChatMessage) live.chatAdapter.items.get(0)).content);
        assertEquals("i love this Application so much", ((ChatMessage) live.chatAdapter.items.get(14)).content);
        // Reads the bound row, not the model, so the adapter's binding is also checked. The lookup
        // returns null if position 14 is not laid out, and the test then fails with an exception.
        TextView row = live.liveRecycler.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.content_receive);
        assertEquals("i love this Application so much", row.getText().toString());
    }

    /**
     * Each argument is the expected resource id. For animated, 0 means no reaction is active, so
     * the animation view must be GONE with its animator paused.
     */
    private void assertReactions(int laugh, int love, int like, int animated) {
        assertEquals(laugh, shown(live.findViewById(R.id.e_laugh)));
        assertEquals(love, shown(live.findViewById(R.id.e_love)));
        assertEquals(like, shown(live.findViewById(R.id.e_like)));
        AnimationObject animation = live.findViewById(R.id.animation);
        if (animated == 0) {
            assertEquals(View.GONE, animation.getVisibility());
            assertTrue(animation.animator.isPaused());
        } else {
            assertEquals(View.VISIBLE, animation.getVisibility());
            assertEquals(animated, shown(animation));
            assertTrue(animation.animator.isRunning() && !animation.animator.isPaused());
        }
    }

    @Test
    public void reactionsAreExclusiveAndToggle() {
        // Sequence: laugh turns on, love replaces laugh, love again clears everything, like turns
        // on, and like again clears everything. At most one reaction is on at a time, and tapping
        // the active one turns it off.
        live.findViewById(R.id.e_laugh).performClick();
        assertReactions(R.drawable.live_laugh, R.drawable.live_love_off, R.drawable.live_like_off, R.drawable.live_laugh);
        live.findViewById(R.id.e_love).performClick();
        assertReactions(R.drawable.live_laugh_off, R.drawable.live_love, R.drawable.live_like_off, R.drawable.live_love);
        live.findViewById(R.id.e_love).performClick();
        assertReactions(R.drawable.live_laugh_off, R.drawable.live_love_off, R.drawable.live_like_off, 0);
        live.findViewById(R.id.e_like).performClick();
        assertReactions(R.drawable.live_laugh_off, R.drawable.live_love_off, R.drawable.live_like, R.drawable.live_like);
        live.findViewById(R.id.e_like).performClick();
        assertReactions(R.drawable.live_laugh_off, R.drawable.live_love_off, R.drawable.live_like_off, 0);
    }

    @Test
    public void pauseAndResumeKeepTheElapsedTimeAndTheCounter() {
        // Pauses at 42 s and lets 100 s pass while paused. The timer still reads 00:42 after
        // resume, so paused time is not counted.
        idle(42000);
        controller.pause();
        idle(100000);
        controller.resume();
        assertEquals("00:42", timer());
        // assertCounterTicks needs the clock 50 ms after a counter tick, so after resume the
        // counter is expected to tick on the timer's 3 s grid; 42 s plus one 3 s tick gives 00:45.
        idle(50);
        assertCounterTicks();
        assertEquals("00:45", timer());
    }

    @Test
    public void backAsksToLeaveNoStaysYesGoesHome() {
        live.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(live.getString(R.string.dialogue_content_live),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // "No" only dismisses the dialog: the screen neither finishes nor starts anything.
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(live.isFinishing());
        assertNull(shadowOf(live).getNextStartedActivity());

        live.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // Runs any work that "yes" posted before the started Intent is read.
        idle(0);
        assertEquals(HomeActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        assertTrue(live.isFinishing());
    }
}
