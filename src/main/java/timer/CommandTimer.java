package timer;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

/**
 * Tells a listener when a piece of work has run past its time limit. Each armed work id has one
 * timeout runnable, posted on the scheduler's handler, and one listener.
 */
public final class CommandTimer {
    public final Object lock = new Object();
    public final Map<WorkGenerationalId, TimeoutRunnable> timeoutRunnables = new HashMap<>();
    /**
     * Both maps are keyed by the same id and change only under lock, so an id has a listener only
     * while it is armed.
     */
    public final Map<WorkGenerationalId, WorkTimer.TimeLimitExceededListener> listeners = new HashMap<>();
    public final Scheduler scheduler;

    public CommandTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Disarms the timeout of this work id, if one is armed. */
    public void stopTimer(WorkGenerationalId id) {
        synchronized (lock) {
            // Removing under the same lock as TimeoutRunnable.run means that after stopTimer
            // returns, the listener is never called.
            TimeoutRunnable runnable = timeoutRunnables.remove(id);
            if (runnable != null) {
                // This only cancels a post that has not started. A run already under way finds the
                // id gone and returns.
                scheduler.handler.removeCallbacks(runnable);
                listeners.remove(id);
            }
        }
    }

    /** Where the timeout runnables are posted. */
    public static final class Scheduler {
        public final Handler handler;

        public Scheduler(Handler handler) {
            this.handler = handler;
        }
    }

    /** Runs when the limit is reached: hands the work id to its listener, if it is still armed. */
    public static final class TimeoutRunnable implements Runnable {
        private final CommandTimer timer;
        private final WorkGenerationalId id;

        public TimeoutRunnable(CommandTimer timer, WorkGenerationalId id) {
            this.timer = timer;
            this.id = id;
        }

        @Override
        public void run() {
            WorkTimer.TimeLimitExceededListener listener;
            synchronized (timer.lock) {
                // Only a timeout still armed may fire. If stopTimer got the lock first, a late run
                // does nothing.
                if (timer.timeoutRunnables.remove(id) == null) {
                    return;
                }
                listener = timer.listeners.remove(id);
            }
            // The listener is called outside the lock, so the timer's lock is not held while it
            // runs.
            if (listener != null) {
                listener.onTimeLimitExceeded(id);
            }
        }
    }
}
