package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Holds the one pool for file work; constructing a holder creates it on first use.
 */
public final class ExecutorHolder {
    public static volatile SafeThreadPoolExecutor executor;

    public ExecutorHolder() {
        // The class lock lets only one concurrent constructor create the pool. Volatile lets later
        // readers see it without locking.
        synchronized (ExecutorHolder.class) {
            if (executor == null) {
                executor = new SafeThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory("file_io"));
            }
        }
    }
}
