package callbacks;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptCall;

/**
 * Runs after the ad closes: opens the chat and finishes the call screen.
 */
public final class ChatIntentCallback extends StartAndFinishCallback {
    /**
     * Only an AcceptCall fits here, so the screen finished afterwards is always the call screen.
     */
    public ChatIntentCallback(AcceptCall activity, Intent intent) {
        super(activity, intent);
    }
}
