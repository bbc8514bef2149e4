package timer;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import work.WorkId;

/**
 * Tells a listener when a piece of work has run past its time limit. Each armed work id has one
 * timeout runnable, posted on the scheduler's handler, and one listener.
 */
public final class CommandTimer {
    public final Object lock = new Object();
    public final Map<WorkId, TimeoutRunnable> timeoutRunnables = new HashMap<>();
    public final Map<WorkId, Listener> listeners = new HashMap<>();
    public final Scheduler scheduler;

    public CommandTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Disarms the timeout of this work id, if one is armed. */
    public void stopTimer(WorkId id) {
        synchronized (lock) {
            TimeoutRunnable runnable = timeoutRunnables.remove(id);
            if (runnable != null) {
                scheduler.handler.removeCallbacks(runnable);
                listeners.remove(id);
            }
        }
    }

    public interface Listener {
        void onTimeLimitExceeded(WorkId id);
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
        private final WorkId id;

        public TimeoutRunnable(CommandTimer timer, WorkId id) {
            this.timer = timer;
            this.id = id;
        }

        @Override
        public void run() {
            Listener listener;
            synchronized (timer.lock) {
                if (timer.timeoutRunnables.remove(id) == null) {
                    return;
                }
                listener = timer.listeners.remove(id);
            }
            if (listener != null) {
                listener.onTimeLimitExceeded(id);
            }
        }
    }
}
