package app.threads;

import java.util.concurrent.TimeUnit;

/**
 * Settings shared by the image loader's worker pool.
 */
public final class ThreadSettings {
    /**
     * Unit of the pool's keep-alive time.
     */
    public static final TimeUnit timeUnit = TimeUnit.SECONDS;
}
