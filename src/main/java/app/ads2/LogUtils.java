package app.ads2;

import com.ironsource.mediationsdk.logger.IronLog;

public final class LogUtils {

    public static void log(String str, int n, int n2, boolean b) {
        // Arguments pass straight to the controller's logger with their meaning unchanged.
        AdController.getController().getLogger().log(str, n, n2, b);
    }

    /**
     * The two strings are joined with no separator before being logged at verbose level.
     */
    public static void logVerbose(String str1, String str2, IronLog ironLog) {
        StringBuilder stringBuilder = new StringBuilder(str1);
        stringBuilder.append(str2);
        str1 = stringBuilder.toString();
        ironLog.verbose(str1);
    }
}
