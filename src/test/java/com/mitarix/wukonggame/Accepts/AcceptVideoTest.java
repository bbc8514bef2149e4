/*
 * Robolectric tests for the AcceptVideo screen. setUp registers a front camera as id 0 and a back
 * camera as id 1, then builds and fully starts the activity with an Intent whose
 * "EXTRA_ACCEPT_VIDEO" extra carries an asset clip; tearDown shuts it down after every test. The
 * tests check four things: the ExoPlayer shown in the layout plays that clip over the front camera
 * preview; rel_camera toggles the preview between the cameras; rel_micro toggles the music stream
 * mute; and rel_denied opens the chat and finishes. The cameras must be registered before setup,
 * because the first test expects the front preview without any click.
 */
package com.mitarix.wukonggame.Accepts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AcceptVideoTest {
    /**
     * Asset URI sent as the extra; the first test compares it with the player's current media item
     * URI, so the screen is expected to pass it on unchanged.
     */
    private static final String CLIP = "file:///android_asset/data/video/1.mp4";
    /**
     * Ids given to the shadow cameras; assertPreview compares them with ShadowCamera's last opened
     * id, so they must match the ids passed to addCamera.
     */
    private static final int FRONT = 0, BACK = 1;
    private ActivityController<AcceptVideo> controller;
    private AcceptVideo call;

    @Before
    public void setUp() {
        addCamera(FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(BACK, Camera.CameraInfo.CAMERA_FACING_BACK);
        controller = Robolectric.buildActivity(AcceptVideo.class, new Intent().putExtra("EXTRA_ACCEPT_VIDEO", CLIP));
        // setup() drives create, start, resume and makes the activity visible, so the camera and
        // player are already started when a test begins.
        call = controller.setup().get();
    }

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle so each test's activity releases what it opened before
        // the next setUp builds a new one.
        controller.pause().stop().destroy();
    }

    @Test
    public void playsTheVideoOverTheFrontCameraAndBackDoesNothing() throws InterruptedException {
        StyledPlayerView view = call.findViewById(R.id.simpleExoPlayerView);
        assertSame(call.videoPlayer.exoPlayer, view.getPlayer());
        assertEquals(CLIP, call.videoPlayer.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        // Polls at most 500 times, each step 10 ms of real sleep plus 10 ms of looper time, which
        // is about 5 s of real time at most; the player prepares on its own thread and posts its
        // state changes to the main looper, so both clocks must advance.
        for (int i = 0; i < 500 && call.videoPlayer.exoPlayer.getPlaybackState() != Player.STATE_READY; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails here if the loop ran out before the player reached READY.
        assertEquals(Player.STATE_READY, call.videoPlayer.exoPlayer.getPlaybackState());
        assertTrue(call.videoPlayer.exoPlayer.getPlayWhenReady());
        assertPreview(FRONT);

        // Back is expected to be ignored, so the activity must not start finishing.
        call.onBackPressed();
        assertFalse(call.isFinishing());
    }

    @Test
    public void cameraSwitchesBetweenBackAndFront() {
        View circle = call.findViewById(R.id.camera_circle);
        // The first click goes from the front camera to the back one, with a blue circle and the
        // "Camera back." toast; the second click returns to the front camera and the gray circle,
        // so the button toggles.
        call.findViewById(R.id.rel_camera).performClick();
        assertPreview(BACK);
        assertEquals(R.drawable.sp_oval_bleu, shadowOf(circle.getBackground()).getCreatedFromResId());
        assertEquals("Camera back.", ShadowToast.getTextOfLatestToast());

        call.findViewById(R.id.rel_camera).performClick();
        assertPreview(FRONT);
        assertEquals(R.drawable.sp_oval_gray, shadowOf(circle.getBackground()).getCreatedFromResId());
        assertEquals("Camera front.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void microMutesAndUnmutesTheMusicStream() {
        // Robolectric's AudioManager shadow keeps a mute flag per stream, which isStreamMute reads
        // back.
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        View micro = call.findViewById(R.id.rel_micro);
        micro.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_mic_off, shadowOf(call.micIcon.getBackground()).getCreatedFromResId());
        assertEquals("Video mute.", ShadowToast.getTextOfLatestToast());

        micro.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_mic_on, shadowOf(call.micIcon.getBackground()).getCreatedFromResId());
        // The toast count covers the whole test, so the unmute click must show no toast of its
        // own.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void deniedOpensTheChatAndFinishes() {
        call.findViewById(R.id.rel_denied).performClick();
        // getNextStartedActivity returns the Intent handed to startActivity, so the chat is
        // checked by its component class name.
        Intent opened = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(call.isFinishing());
    }

    @Test
    public void withoutAVideoTheScreenStillRunsItsLifecycle() {
        // Built with no extra, so the clip is absent. The test passes if nothing throws during the
        // clicks and the lifecycle calls; this controller is separate from the one tearDown
        // destroys.
        ActivityController<AcceptVideo> bare = Robolectric.buildActivity(AcceptVideo.class).setup();
        bare.get().findViewById(R.id.rel_micro).performClick();
        bare.get().findViewById(R.id.rel_micro).performClick();
        // Pause, resume, pause again exercises a resume after a pause before the final stop and
        // destroy.
        bare.pause().resume().pause().stop().destroy();
    }

    /**
     * Checks three things: the camera last opened has the given id, the activity's camera is
     * previewing, and it draws into the activity's own surface holder.
     */
    private void assertPreview(int cameraId) {
        assertEquals(cameraId, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(call.camera).isPreviewing());
        assertSame(call.surfaceHolder, shadowOf(call.camera).getPreviewDisplay());
    }

    /**
     * Registers a shadow camera id with its facing, which Camera.getCameraInfo and Camera.open
     * read in the test.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }
}
