/*
 * Static logging helpers: one forwards message, module id, level and sync flag to the controller's
 * logger; the other logs two concatenated strings as verbose.
 */
package app.ads2;

import com.ironsource.mediationsdk.logger.IronLog;

public final class LogUtils {

    public static void log(String message, int moduleId, int level, boolean sync) {
        AdController.getController().getLogger().log(message, moduleId, level, sync);
    }

    public static void logVerbose(String first, String second, IronLog ironLog) {
        ironLog.verbose(new StringBuilder(first).append(second).toString());
    }
}
