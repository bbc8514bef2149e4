package callbacks;

import android.app.Activity;
import android.content.Intent;

import app.callbacks.AdClosedCallback;

/**
 * Runs after the ad closes: opens the intent and finishes the screen that showed the ad.
 */
public class StartAndFinishCallback implements AdClosedCallback {
    public final Activity activity;
    public final Intent intent;

    public StartAndFinishCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        // The next screen is started first, while this activity is still running; only then is the
        // activity that showed the ad finished.
        activity.startActivity(intent);
        activity.finish();
    }
}
