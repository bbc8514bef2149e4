package callbacks;

import android.content.Intent;

import com.mitarix.wukonggame.Accepts.AcceptVideo;

/**
 * Runs after the ad closes: opens the chat and finishes the video call screen.
 */
public final class VideoIntentCallback extends StartAndFinishCallback {
    /**
     * Only an AcceptVideo fits here; the base class starts the intent and then finishes it.
     */
    public VideoIntentCallback(AcceptVideo activity, Intent intent) {
        super(activity, intent);
    }
}
