/*
 * Shows a simulated incoming-call screen for one hero, chosen by the index in the
 * "EXTRA_ACCEPT_CALL" extra, with its name, a fixed number string, a profile picture and a running
 * chronometer. The ring audio is a MediaPlayer held by BackgroundMusic. It is paused in onPause,
 * restarted in onResume, and stopped and released in onDestroy. Decline forwards the same index to
 * ChatActivity through a capped interstitial ad. Back presses are ignored.
 */
package com.mitarix.wukonggame.Accepts;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import callbacks.ChatIntentCallback;
import app.media.BackgroundMusic;
import app.startup.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptCall extends AppCompatActivity {

    public BackgroundMusic ringPlayer;
    public Chronometer callTimer;
    public CircleImageView profileImage;

    public TextView nameView;
    public TextView numberView;

    public ImageView declineButton;
    public AdManager adManager;
    /**
     * Index into the hero list, defaulting to NONE (0) when the extra is absent. Decline passes it
     * on as "EXTRA_CHAT".
     */
    public int callIndex;

    public static final int NONE = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepts_calls);

        AppUtils.makeStatusBarTransparent(this);

        adManager = new AdManager(this);
        // Loaded at creation so the ad may be ready by the time decline is pressed.
        adManager.loadInterstitial();

        callIndex = getIntent().getIntExtra("EXTRA_ACCEPT_CALL", NONE);
        ringPlayer = new BackgroundMusic(getApplicationContext());

        callTimer = findViewById(R.id.chronometer);

        nameView = findViewById(R.id.name);
        numberView = findViewById(R.id.number);

        profileImage = findViewById(R.id.profile);
        declineButton = findViewById(R.id.decline);
        // The base is never set, so the display counts from the chronometer's creation, including
        // time spent paused.
        callTimer.start();

        declineButton.setOnClickListener(v -> {
            AppUtils.animatePress(v);
            Intent chatIntent = new Intent(getApplicationContext(), ChatActivity.class);
            chatIntent.putExtra("EXTRA_CHAT", callIndex);
            // The ad manager gets the ChatIntentCallback holding the chat intent, and the move to
            // ChatActivity runs through that callback.
            adManager.showInterstitialCapped(v, new ChatIntentCallback(this, chatIntent));
        });

        Glide.with(getApplicationContext())
                .load(AppUtils.getProfilePicturePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);

        // get throws IndexOutOfBoundsException when callIndex is outside the list, and nothing
        // here catches it.
        nameView.setText(AppUtils.buildHeroList(getApplicationContext()).get(callIndex).name);
        numberView.setText(getString(R.string.hero_number));
    }

    /**
     * Left empty so the back key does nothing and decline is the way out.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer player = ringPlayer.mediaPlayer;
        // Errors such as an already released player are swallowed so the chronometer below still
        // stops.
        try {
            player.stop();
            player.release();
        } catch (Exception ignored) {
        }
        callTimer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MediaPlayer player = ringPlayer.mediaPlayer;
        try {
            // Pausing only a playing player avoids state errors, which are swallowed anyway.
            if (player.isPlaying()) {
                player.pause();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MediaPlayer player = ringPlayer.mediaPlayer;
        try {
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception ignored) {
        }
        callTimer.start();
    }
}
