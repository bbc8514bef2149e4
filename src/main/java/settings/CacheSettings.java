package settings;

/**
 * Process-wide cache strategy read by config.CacheConfig: 2 chooses the primary source by platform
 * level alone.
 */
public final class CacheSettings {
    /**
     * Shared by the whole process; it is 0 until something sets it.
     */
    public static int strategy;
}
