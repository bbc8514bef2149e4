/*
 * Simulates an incoming video call. Remote video comes from the URL in "EXTRA_ACCEPT_VIDEO"
 * through VideoPlayer's ExoPlayer, and the local camera is previewed on a SurfaceView with the
 * legacy Camera API. onPause releases the camera, saves the playback position in the static
 * VideoPlayer.startPosition and pauses. onResume reopens the camera for the facing recorded in
 * useBackCamera and seeks back to that position. Preview needs both an open camera and a surface
 * holder, so openCamera and surfaceChanged each try to start it, whichever comes second succeeds.
 * The buttons decline into ChatActivity through an interstitial, switch cameras, and toggle
 * muting.
 */
package com.mitarix.wukonggame.Accepts;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import callbacks.VideoIntentCallback;
import app.media.VideoPlayer;
import app.startup.AppUtils;

import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.R;

import java.io.IOException;

import com.google.android.exoplayer2.ExoPlayer;

@SuppressWarnings("all")
public class AcceptVideo extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Null when onCreate failed before constructing it, which is why every lifecycle method checks
     * it.
     */
    public VideoPlayer videoPlayer;
    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public AdManager adManager;
    public ImageView micIcon;
    /**
     * Decides which branch the mic button takes, and the branch then flips it.
     */
    public boolean muted = false;
    /**
     * Remembers the chosen facing so onResume reopens the same camera after onPause released it.
     */
    public boolean useBackCamera = false;

    /**
     * Sent as "EXTRA_CHAT" by decline, so the chat opened from here gets index 0.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_videos);
        // Any exception skips the remaining steps silently, and videoPlayer may stay null.
        try {
            adManager = new AdManager(this);
            adManager.loadInterstitial();

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            String videoUrl = getIntent().getStringExtra("EXTRA_ACCEPT_VIDEO");
            // Runs before the player is built. It sets surfaceHolder and opens the front camera,
            // and onResume opens the camera again, which is harmless because openCamera releases
            // first.
            initViews();
            videoPlayer = new VideoPlayer(this, videoUrl);

        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Guarded because a failed onCreate leaves videoPlayer null.
        ExoPlayer player = videoPlayer == null ? null : videoPlayer.exoPlayer;

        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception ignored) {

            }
        }
        releaseCamera();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Frees the camera while in the background, and onResume opens it again.
        releaseCamera();
        VideoPlayer player = videoPlayer;
        ExoPlayer exoPlayer = player == null ? null : player.exoPlayer;
        if (exoPlayer != null) {
            try {
                // The position is saved only while playing, so pausing an already paused video
                // keeps the previously stored startPosition.
                if (player.playerView != null && exoPlayer.isPlaying()) {
                    VideoPlayer.startPosition = exoPlayer.getContentPosition();
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.getPlaybackState();
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reopens whichever facing the camera button last chose, front by default.
        if (useBackCamera) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        VideoPlayer player = videoPlayer;
        ExoPlayer exoPlayer = player == null ? null : player.exoPlayer;
        if (exoPlayer != null) {

            try {
                if (player.playerView != null) {
                    // Resumes from the position onPause saved. On the first resume it seeks to
                    // whatever startPosition already holds.
                    exoPlayer.seekTo(VideoPlayer.startPosition);
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.getPlaybackState();
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * facing is compared with CAMERA_FACING_FRONT. Any other value, including CAMERA_FACING_BACK,
     * selects the back camera.
     */
    public final void openCamera(int facing) {
        // stays -1 when no camera faces the requested way
        int cameraId = -1;
        // Releases first because a camera still held by this activity cannot be opened again.
        // Example: with camera 0 facing back and camera 1 facing front, FRONT scans to i=1 and
        // opens camera 1. If opening fails, the RuntimeException is swallowed and camera stays
        // null, since releaseCamera cleared it.
        try {
            releaseCamera();
            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                int cameraCount = Camera.getNumberOfCameras();
                Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
                for (int i = 0; i < cameraCount; i++) {
                    Camera.getCameraInfo(i, camInfo);
                    if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                }
                this.camera = Camera.open(cameraId);
            } else {
                int cameraCount = Camera.getNumberOfCameras();
                Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
                for (int i = 0; i < cameraCount; i++) {
                    Camera.getCameraInfo(i, camInfo);
                    if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        break;
                    }
                }
                this.camera = Camera.open(cameraId);
            }
            // Turns the preview 90 degrees for the portrait layout. startPreview sets it again
            // after changing parameters.
            camera.setDisplayOrientation(90);
            // Does nothing until the surface holder exists. surfaceChanged starts the preview
            // later in that case.
            startPreview();
        } catch (RuntimeException ignored) {

        }
    }

    public final void startPreview() {
        if (camera != null && surfaceHolder != null) {
            // The preview is stopped before its size is changed, since the parameters are applied
            // while it is not running.
            camera.stopPreview();
            Camera.Parameters parameters = camera.getParameters();
            // Takes the first size the device lists, with no matching to the surface's width or
            // height.
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);

            try {
                // An IOException is ignored and startPreview is still called.
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException ignored) {
            }
            camera.startPreview();
        }
    }

    /**
     * Nulling the field lets every camera != null check treat the camera as gone, and makes repeat
     * calls no-ops.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder holder) {
    }

    /**
     * Called after the surface is created and on each resize. It starts the preview when the
     * camera opened before the surface was ready, and releases the camera if that throws.
     */
    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        try {
            if (camera != null) {
                startPreview();
            }
        } catch (Exception e) {
            releaseCamera();
        }
    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only stops the preview. The camera itself is freed in onPause or onDestroy.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public final void initViews() {

        RelativeLayout deniedButton = findViewById(R.id.rel_denied);
        RelativeLayout cameraButton = findViewById(R.id.rel_camera);
        RelativeLayout microButton = findViewById(R.id.rel_micro);

        micIcon = findViewById(R.id.ic_micro);

        try {
            // The callback is registered before the camera opens, so the preview starts once the
            // surface reports its size.
            surfaceHolder = ((SurfaceView) findViewById(R.id.cameraFrame)).getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (Exception ignored) {

        }

        // Always sends DEFAULT_VALUE, not an index taken from this activity's intent.
        deniedButton.setOnClickListener(view -> {
            AppUtils.animatePress(view);
            Intent chatIntent = new Intent(getApplicationContext(), ChatActivity.class);
            chatIntent.putExtra("EXTRA_CHAT", DEFAULT_VALUE);
            adManager.showInterstitialCapped(view, new VideoIntentCallback(this, chatIntent));
        });

        cameraButton.setOnClickListener(view -> {
            try {
                // The flag flips before reopening, so a later onResume restores the facing the
                // user picked.
                if (useBackCamera) {
                    useBackCamera = false;
                    findViewById(R.id.camera_circle).setBackgroundResource(R.drawable.sp_oval_gray);
                    openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    showToast("Camera front.");
                } else {
                    useBackCamera = true;
                    findViewById(R.id.camera_circle).setBackgroundResource(R.drawable.sp_oval_bleu);
                    openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
                    showToast("Camera back.");
                }

            } catch (Exception e) {
                showToast("Camera blocked.");
            }

        });

        // Both branches call adjustStreamVolume with ±100 as the direction. When that throws
        // IllegalArgumentException, the fallback sets the ExoPlayer volume instead. A null player
        // ends up in the inner catch.
        microButton.setOnClickListener(view -> {
            if (muted) {
                muted = false;
                micIcon.setBackgroundResource(R.drawable.ic_mic_on);
                VideoPlayer player = videoPlayer;
                try {
                    AudioManager audioManager = player == null ? null : player.audioManager;
                    if (audioManager != null) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_SHOW_UI);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // fall back to the player's own volume
                    try {
                        ExoPlayer exoPlayer = player.exoPlayer;
                        exoPlayer.setVolume(100.0F);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } else {
                // Only muting shows a toast. Unmuting changes the icon silently.
                muted = true;
                showToast("Video mute.");
                micIcon.setBackgroundResource(R.drawable.ic_mic_off);
                VideoPlayer player = videoPlayer;
                try {
                    AudioManager audioManager = player == null ? null : player.audioManager;
                    if (audioManager != null) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, -100, AudioManager.FLAG_SHOW_UI);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // fall back to the player's own volume
                    try {
                        ExoPlayer exoPlayer = player.exoPlayer;
                        exoPlayer.setVolume(-100.0F);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uses the application context, so the toast does not hold this activity.
     */
    public final void showToast(String label) {
        Toast.makeText(getApplicationContext(), label, Toast.LENGTH_SHORT).show();
    }

}
