package navigation;

import android.content.Intent;

import com.mitarix.wukonggame.Activities.ActivityLive;

import callbacks.StartAndFinishCallback;

/**
 * Runs after the ad closes: opens home and finishes the live screen.
 */
public final class HomeNavigationListener extends StartAndFinishCallback {
    /**
     * Only hands the activity and intent to StartAndFinishCallback.
     */
    public HomeNavigationListener(ActivityLive activity, Intent intent) {
        super(activity, intent);
    }
}
