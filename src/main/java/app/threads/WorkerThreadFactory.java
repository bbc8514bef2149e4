package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the image loader's worker threads and keeps them in the background.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbering starts at 1 here, unlike PoolThreadFactory, which starts at 0.
        Thread thread = new Thread(runnable, "image-worker-" + count.incrementAndGet());
        // Daemon threads don't keep the process alive.
        thread.setDaemon(true);
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    }
}
