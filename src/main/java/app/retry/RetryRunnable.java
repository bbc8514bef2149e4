package app.retry;

import com.mitarix.wukonggame.Activities.ActivityLive;

/**
 * Run when a live comment could not be posted: queues the live comments again.
 */
public final class RetryRunnable implements Runnable {
    public final ActivityLive activity;

    public RetryRunnable(ActivityLive activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scheduleMessages();
    }
}
