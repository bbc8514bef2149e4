package callbacks;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptVideo;

import app.callbacks.AdClosedCallback;

/**
 * Runs after the ad closes: opens the chat and finishes the video call screen.
 */
public final class VideoIntentCallback implements AdClosedCallback {
    public final AcceptVideo activity;
    public final Intent intent;

    public VideoIntentCallback(AcceptVideo activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
        activity.finish();
    }
}
