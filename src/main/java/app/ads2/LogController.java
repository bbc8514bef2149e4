package app.ads2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK logger: each line is recorded into the session data when the module's level allows it.
 * Levels: 0 error, 1 warning, 2 info, 3 debug.
 */
public final class LogController {
    /**
     * This is the ceiling for modules with no setting: errors and warnings only.
     */
    public static int minLevel = 1;
    public AdSessionData sessionData;
    public final Settings settings = new Settings();
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    // A module without a setting logs levels up to minLevel.
    public static boolean shouldLog(Integer setting, int level) {
        // With setting 2, level 2 passes and level 3 (debug) is dropped.
        return level <= (setting != null ? setting : minLevel);
    }

    // Lines are printed only when asked for synchronously.
    public static boolean shouldChunk(Integer setting, int level, boolean sync) {
        return sync && shouldLog(setting, level);
    }

    public final void log(String message, int moduleId, int level, boolean sync) {
        // One background thread handles the lines, so they are handled in the order they were
        // logged.
        executor.execute(new ChunkedLogSender(this, moduleId, message, level, sync));
    }

    /** The highest level each module (by id) records. */
    public static final class Settings {
        public final HashMap<String, Integer> levels = new HashMap<>();

        public final Integer getSetting(String moduleId) {
            synchronized (levels) {
                return levels.get(moduleId);
            }
        }
    }
}
