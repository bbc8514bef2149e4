package app.core;

/**
 * Whether operations are bounded by a time-out; off until set.
 */
public final class TimeoutPolicy {
    /**
     * Volatile, so a change made on one thread is seen by all others.
     */
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
