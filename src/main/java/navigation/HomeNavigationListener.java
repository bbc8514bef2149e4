package navigation;

import android.content.Intent;

import com.mitarix.wukonggame.Activities.ActivityLive;

import app.callbacks.AdClosedCallback;

/**
 * Runs after the ad closes: opens home and finishes the live screen.
 */
public final class HomeNavigationListener implements AdClosedCallback {
    public final ActivityLive activity;
    public final Intent intent;

    public HomeNavigationListener(ActivityLive activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
        activity.finish();
    }
}
