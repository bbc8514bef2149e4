/*
 * Threads share one atomic counter, so concurrent calls get distinct numbers.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after the pool, with a running number.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbering starts at zero: a pool named file_io gives file_io-0, then file_io-1.
        return new Thread(runnable, name + "-" + count.getAndIncrement());
    }
}
