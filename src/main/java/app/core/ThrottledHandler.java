/*
 * Handler that posts its task after a fixed interval, skipping the post while a message with what
 * 0, which includes earlier posts of the task, is still queued.
 */
package app.core;

import android.os.Handler;

import androidx.annotation.NonNull;

public final class ThrottledHandler extends Handler
{
    public final long intervalMs;
    public long consumedDelay;
    public final Runnable task;
    public long lastPostedAt;

    public ThrottledHandler(@NonNull final WeakRunnable task, final long intervalMs) {
        this.intervalMs = intervalMs;
        this.task = task;
    }

    public final synchronized void schedule() {
        // A zero or negative interval disables scheduling. Example: an interval of 1000 and a
        // consumedDelay of 300 post the task 700 ms from now.
        if (this.intervalMs <= 0L) {
            return;
        }
        if (!this.hasMessages(0)) {
            final long delay = this.intervalMs - this.consumedDelay;
            this.lastPostedAt = System.currentTimeMillis();
            this.postDelayed(this.task, delay);
        }
    }
}
