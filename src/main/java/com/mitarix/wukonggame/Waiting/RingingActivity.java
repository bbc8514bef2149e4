/*
 * A base screen for a ringing hero call: subclasses supply the layout and may replace the accept
 * intent. The ring plays while the screen is in front, pauses when it goes behind, and its player
 * is released when the screen ends.
 */
package com.mitarix.wukonggame.Waiting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.SoundEffect;
import app.startup.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitarix.wukonggame.Accepts.AcceptCall;
import com.mitarix.wukonggame.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A screen on which the hero rings: name, picture and a ring. Accept opens what acceptIntent()
 * names and ends this screen; decline ends it.
 */
public abstract class RingingActivity extends AppCompatActivity {

    public SoundEffect ringPlayer;
    /**
     * An index into the hero list that picks the shown name and goes into the accept intent; it
     * defaults to 0.
     */
    public int callIndex;

    public abstract int layoutId();

    /** The call for callIndex; the video screen opens its own. */
    public Intent acceptIntent() {
        Intent acceptIntent = new Intent(getApplicationContext(), AcceptCall.class);
        // The hero index travels under this extra key.
        acceptIntent.putExtra("EXTRA_ACCEPT_CALL", callIndex);
        return acceptIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the profile, name, accept and decline views found below.
        setContentView(layoutId());

        ringPlayer = new SoundEffect(getApplicationContext(), R.raw.ring_chat);

        CircleImageView profileImage = findViewById(R.id.profile);
        TextView nameView = findViewById(R.id.name);
        Button acceptButton = findViewById(R.id.accept);
        Button declineButton = findViewById(R.id.decline);

        Glide.with(getApplicationContext()).load(AppUtils.getProfilePicturePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);
        // get throws IndexOutOfBoundsException when callIndex is outside the hero list.
        nameView.setText(AppUtils.buildHeroList(getApplicationContext()).get(callIndex).name);

        acceptButton.setOnClickListener(v -> {
            AppUtils.animatePress(v);
            startActivity(acceptIntent());
            // Finished so that going back does not return to the ringing screen.
            finish();
        });
        declineButton.setOnClickListener(v -> {
            AppUtils.animatePress(v);
            finish();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        ringPlayer.play();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing here keeps the ring silent while another screen covers this one.
        ringPlayer.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop or release errors are ignored because the screen is ending anyway.
        try {
            ringPlayer.mediaPlayer.stop();
            ringPlayer.mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }
}
