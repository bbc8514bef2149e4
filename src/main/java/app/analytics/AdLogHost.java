package app.analytics;

/**
 * The ad-log host's base address (scheme and host, no trailing slash); set by whoever configures
 * the log upload.
 */
public final class AdLogHost {
    /**
     * Volatile, so a value set on one thread is seen on others; null until set.
     */
    public static volatile String baseUrl;
}
