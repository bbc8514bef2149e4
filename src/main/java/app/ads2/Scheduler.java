package app.ads2;

import callbacks.Callback;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs jobs after the SDK's init on one background thread.
 */
public final class Scheduler {
    static final Scheduler instance = new Scheduler();
    /**
     * There is one thread, so jobs run one at a time by due time, and a slow job holds back later
     * ones.
     */
    final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    public static Scheduler getInstance() {
        return instance;
    }

    // A delay below zero runs the job at once; the job is handed no result.
    public final void schedule(Callback job, long delayMillis) {
        executor.schedule(() -> job.onResult(null), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }
}
