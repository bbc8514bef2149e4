/*
 * Gates each log call on a global enabled flag, which is false by default, and a numeric level
 * threshold, which defaults to 4, then frames the message as "[tag]-[msg]" only when tag is
 * non-empty. Lower level values let more calls through: at level 4, the info checks (4) and error
 * checks (6) pass, but the debug checks (3) do not.
 */
package app.util3;

import android.text.TextUtils;

public class Logger {
    public static String tag = "";
    public static int level = 4;
    public static boolean enabled = false;

    public static void logError(String msg, String detail, Throwable t) {
        if (!enabled) return;
        if (level <= 6) {
            printMessage(msg);
        }
    }

    /**
     * Appends a space after each argument and writes " null " for a null entry. Example: ("a",
     * null) gives "a  null  ". Empty input gives "".
     */
    public static String buildMessage(Object... args) {
        if (args.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (arg != null) {
                sb.append(arg.toString());
            } else {
                sb.append(" null ");
            }
            sb.append(" ");
        }
        return sb.toString();
    }

    public static void logInfo(String tagStr, Object... args) {
        if (!enabled) return;
        if (level <= 4) {
            printMessage(tagStr);
            buildMessage(args);
        }
    }

    public static void logDebug(String msg, Throwable t) {
        if (!enabled) return;
        if (level <= 3) {
            printMessage("CSJ_VIDEO_MEDIA");
        }
    }

    public static void logInfoWithValue(String prefix, String value) {
        if (!enabled) return;
        if (value == null) return;
        if (level <= 4) {
            printMessage(prefix);
        }
    }

    public static void logDebugIfNotNull(String msg) {
        if (!enabled) return;
        if (msg == null) return;
        if (level <= 3) {
            printMessage("CSJ_VIDEO_MEDIA");
        }
    }

    public static void printMessage(String msg) {
        if (TextUtils.isEmpty(tag)) return;
        buildMessage(ExtractorProvider.appendAll(new StringBuilder("["), tag, "]-[", msg, "]"));
    }

    public static void logErrorWithValue(String msg, String value) {
        if (!enabled) return;
        if (value == null) return;
        if (level <= 6) {
            printMessage(msg);
        }
    }
}
