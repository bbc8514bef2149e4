/*
 * When run, schedules a MessageRunnable for the given message list and position on the live
 * activity's handler, 2000 ms later.
 */
package ui.listeners;

import android.os.Handler;

import app.retry.RetryRunnable;
import app.tasks.MessageRunnable;
import com.mitarix.wukonggame.Activities.ActivityLive;

import java.util.List;

public final class LiveDelayedPostTask implements Runnable {
    public final ActivityLive activity;
    public final List messages;
    public final int position;

    public LiveDelayedPostTask(ActivityLive activity, List messages, int position) {
        this.activity = activity;
        this.messages = messages;
        this.position = position;
    }

    @Override
    public void run() {
        // If posting throws, a RetryRunnable is posted 3000 ms later on a new Handler, which is
        // bound to the calling thread's looper.
        try {
            activity.handler.postDelayed(new MessageRunnable(position, activity, messages, 2), 2000L);
        } catch (Exception e) {
            // Fall back to a fresh handler when posting fails
            new Handler().postDelayed(new RetryRunnable(activity, 2), 3000L);
        }
    }
}
