package logging;

/**
 * The process-wide debug logger.
 */
public final class DebugLog {
    private static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog get() {
        return INSTANCE;
    }
}
