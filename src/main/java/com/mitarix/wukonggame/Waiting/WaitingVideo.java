package com.mitarix.wukonggame.Waiting;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptVideo;
import com.mitarix.wukonggame.R;

/**
 * The hero calls by video: name, picture and a ring. Accept opens the video call with the
 * "EXTRA_INCOMING_VIDEO" address, decline ends it.
 */
public class WaitingVideo extends RingingActivity {

    @Override
    public int layoutId() {
        // callIndex is not set here, so the name shown is that of hero 0.
        return R.layout.activity_waiting_video;
    }

    @Override
    public Intent acceptIntent() {
        Intent acceptIntent = new Intent(getApplicationContext(), AcceptVideo.class);
        // The incoming address is passed on unchanged; a missing extra passes null.
        acceptIntent.putExtra("EXTRA_ACCEPT_VIDEO", getIntent().getStringExtra("EXTRA_INCOMING_VIDEO"));
        return acceptIntent;
    }
}
