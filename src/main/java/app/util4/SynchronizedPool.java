/*
 * Thread-safe pool: each acquire and release runs under one shared lock, so the duplicate scan,
 * the insert and the size update cannot interleave across threads.
 */
package app.util4;

import androidx.annotation.NonNull;

public final class SynchronizedPool<T> extends SimplePool<T> {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(@NonNull T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

}
