package callbacks;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptCall;

import app.callbacks.AdClosedCallback;

/**
 * Runs after the ad closes: opens the chat and finishes the call screen.
 */
public final class ChatIntentCallback implements AdClosedCallback {
    public final AcceptCall activity;
    public final Intent intent;

    public ChatIntentCallback(AcceptCall activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
        activity.finish();
    }
}
