/*
 * Simulates a live broadcast. It shows a front-camera preview, a chronometer of time on air, a
 * viewer counter set to random numbers, scripted chat messages and reaction buttons that play an
 * animation. All timed work is posted to one Handler, so onPause and onDestroy cancel the counter
 * loop and pending messages with a single removeCallbacksAndMessages(null), and onResume posts
 * both again from the start. The timer keeps its total across pauses through timerRunning and
 * pausedElapsed. Back opens a confirmation dialog whose yes button goes home through a capped
 * interstitial ad.
 */
package com.mitarix.wukonggame.Activities;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.chat.ChatAdapter;
import app.media.SoundEffect;
import navigation.HomeNavigationListener;
import ui.listeners.LaughClickListener;
import ui.listeners.LikeClickListener;
import ui.listeners.LiveDelayedPostTask;
import ui.listeners.LoveClickListener;

import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Views.AnimationObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

@SuppressWarnings("all")
public class ActivityLive extends AppCompatActivity implements SurfaceHolder.Callback {

    public ChatAdapter chatAdapter;
    public SoundEffect ringPlayer;
    public RecyclerView liveRecycler;
    public ImageView laughButton, loveButton, likeButton;
    /**
     * Holds the animator and pausedPlayTime that showAnimation and hideAnimation share to pause
     * and resume a reaction animation.
     */
    public AnimationObject animationView;
    public TextView counterText;
    public Chronometer liveTimer;
    /**
     * Guards stopTimer and the restart in onResume, so pausedElapsed is captured once per pause
     * and the base is not reset while running.
     */
    public boolean timerRunning;
    /**
     * Milliseconds shown on the chronometer when it last stopped. It starts at 0.
     */
    public long pausedElapsed;

    public Camera camera;
    public AdManager adManager;
    public AlertDialog confirmDialog;

    /**
     * Built during activity construction, so it posts to the main thread's looper and its tasks
     * can touch views.
     */
    public final Handler handler = new Handler();
    public final Random random = new Random();
    /**
     * Counts counter updates across the whole activity lifetime. It is never reset, so the
     * 150-update cap also covers later resumes.
     */
    public int tickCount;
    public int spareCounter;
    public boolean isLaughOn = false;
    public boolean isLoveOn = false;
    public boolean isLikeOn = false;

    /**
     * Passed as the second ChatAdapter constructor argument.
     */
    public static final int DEFAULT_STATE = 0x0;

    {
        tickCount = 0;
    }

    /**
     * The dialog is not cancelable, so only its yes and no buttons dismiss it. Each call builds a
     * new dialog and overwrites confirmDialog.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialogue_confirmation, null);
        builder.setView(dialogView).setCancelable(false);
        confirmDialog = builder.create();
        confirmDialog.show();
        // requireNonNull throws if the dialog has no window. onBackPressed catches that and falls
        // back to the default back behaviour.
        Objects.requireNonNull(confirmDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView dialogText = dialogView.findViewById(R.id.dialog_content);
        dialogText.setText(getResources().getString(R.string.dialogue_content_live));
        Button exitButton = dialogView.findViewById(R.id.dialog_yes);
        exitButton.setBackgroundResource(R.drawable.sp_confirmation_red);
        exitButton.setOnClickListener(view1 -> {
            // The dialog is cancelled before the ad is shown, so it does not stay above the ad or
            // the next screen.
            if (confirmDialog != null) confirmDialog.cancel();
            Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
            adManager.showInterstitialCapped(view1, new HomeNavigationListener(this, homeIntent));
        });

        dialogView.findViewById(R.id.dialog_no).setOnClickListener(view1 -> {
            if (confirmDialog != null) confirmDialog.cancel();
        });
    }

    public final void scheduleMessages() {
        ArrayList<String> messageList = new ArrayList<>();
        messageList.add("hi my friend");
        messageList.add("How are you my friend ?");
        messageList.add("Live chat is begin cool");
        messageList.add("Hello every one...happy day");
        messageList.add("I love you so much");
        messageList.add("Im glad to talk with you my friend");
        messageList.add("can you show us your toys ?");
        messageList.add("where is your parent my friend ?");
        messageList.add("my friend do you go to school ?");
        messageList.add("what is your educational level");
        messageList.add("my friend it possible to be friends ?");
        messageList.add("I'm happy to see you my friend");
        messageList.add("I like Mathematics and cartoon and you my friend ?");
        messageList.add("my friend are you alone ? have you done the homework");
        messageList.add("i love this Application so much");

        // Message i is due i*6000 ms after scheduling. The 15 messages span 0 to 84000 ms, and
        // each task gets the whole list plus its own index.
        for (int i = 0; i < messageList.size(); i++) {
            handler.postDelayed(new LiveDelayedPostTask(this, messageList, i), i * 6000L);
        }
    }

    public final void stopTimer() {
        try {
            if (timerRunning) {
                liveTimer.stop();
                // Example: base 1000 and stop at 61000 give pausedElapsed 60000. onResume then
                // sets the base to now − 60000, so the display continues from 1:00.
                pausedElapsed = SystemClock.elapsedRealtime() - liveTimer.getBase();
                timerRunning = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideAnimation() {
        animationView.setVisibility(View.GONE);
        Animator animator = animationView.animator;
        if (animator != null && animator.isRunning()) {
            // Stores the progress so showAnimation can continue from the same point.
            animationView.pausedPlayTime = animationView.animator.getCurrentPlayTime();
            animationView.animator.pause();
        }
    }

    public final void openFrontCamera() {
        try {
            SurfaceView cameraFrame = findViewById(R.id.cameraFrame);
            cameraFrame.getHolder().addCallback(this);
            cameraFrame.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            // Only opens the camera. The preview starts in surfaceChanged once the surface has its
            // size.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraCount = Camera.getNumberOfCameras();
            // The first front camera that opens is kept.
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        // break follows a successful open only, so if one front camera fails the
                        // loop tries the next. If none opens, camera stays null and surfaceChanged
                        // skips the preview.
                        camera = Camera.open(i);
                        break;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // If building the dialog throws, the normal back handling runs and the activity
            // finishes.
            showExitDialog();
        } catch (Exception ignored) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // A failure here is swallowed and leaves later fields null. onPause, onResume and
        // onDestroy wrap their work in try blocks that catch the resulting exceptions.
        try {
            adManager = new AdManager(this);
            adManager.loadInterstitial();

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            animationView = findViewById(R.id.animation);
            ringPlayer = new SoundEffect(getApplicationContext(), R.raw.ring_live, 0);
            counterText = findViewById(R.id.counter);
            liveTimer = findViewById(R.id.chronometer);
            laughButton = findViewById(R.id.e_laugh);
            loveButton = findViewById(R.id.e_love);
            likeButton = findViewById(R.id.e_like);
            liveRecycler = findViewById(R.id.recycler_live);

            liveRecycler.setLayoutManager(new LinearLayoutManager(this));
            liveRecycler.setHasFixedSize(true);
            chatAdapter = new ChatAdapter(this, ActivityLive.DEFAULT_STATE);
            liveRecycler.setAdapter(chatAdapter);

            // onResume overwrites this with now − pausedElapsed before starting, which at first
            // equals now because pausedElapsed is 0.
            liveTimer.setBase(SystemClock.elapsedRealtime());

            laughButton.setOnClickListener(new LaughClickListener(this));
            loveButton.setOnClickListener(new LoveClickListener(this));
            likeButton.setOnClickListener(new LikeClickListener(this));
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            MediaPlayer player = ringPlayer.mediaPlayer;
            // The ringtone's own failures are swallowed so the handler, timer and camera cleanup
            // still run.
            try {
                player.stop();
                player.release();
            } catch (Exception ignored) {
            }
            handler.removeCallbacksAndMessages(null);
            stopTimer();
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            ringPlayer.pause();
            // Drops the pending chat messages and the viewer-counter loop. onResume queues both
            // again.
            handler.removeCallbacksAndMessages(null);
            stopTimer();
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // updates the viewer counter every 3 seconds, at most 150 times
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The first update happens right away when posted. Example: tickCount runs 0
                    // through 149, giving 150 updates of a value in 0–149, and at 150 the runnable
                    // stops reposting itself.
                    if (tickCount++ < 150) {
                        handler.postDelayed(this, 3000);
                        counterText.setText(String.valueOf(random.nextInt(150)));
                    }
                }
            });
            // Each resume replays the chat script from its first message, since onPause dropped
            // any that were still pending.
            scheduleMessages();
            try {
                if (!timerRunning) {
                    // Shifts the base back by the time already shown, so the chronometer continues
                    // instead of restarting.
                    liveTimer.setBase(SystemClock.elapsedRealtime() - pausedElapsed);
                    liveTimer.start();
                    timerRunning = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPause released the camera, so it is opened again here, and the preview resumes
            // when surfaceChanged fires.
            openFrontCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                // Uses the first preview size the device lists, whatever the surface dimensions
                // are.
                Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
                camera.setDisplayOrientation(90);
                try {
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure while setting up the preview frees the camera so it is not held unused.
            releaseCamera();
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The camera is freed with the surface, and onResume opens it again.
        releaseCamera();
    }

    public final void releaseCamera() {
        // Clearing the field makes repeat calls and the camera != null checks safe after release.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public final void showAnimation(int animationType) {
        animationView.setViewAnimation(animationType);
        animationView.setVisibility(View.VISIBLE);
        Animator animator = animationView.animator;
        // An animator paused by hideAnimation is restarted and then moved to the saved play time.
        // setCurrentPlayTime comes after start because start begins from the beginning.
        if (animator != null && animator.isPaused()) {
            animationView.animator.start();
            animationView.animator.setCurrentPlayTime(animationView.pausedPlayTime);
        }
    }
}
