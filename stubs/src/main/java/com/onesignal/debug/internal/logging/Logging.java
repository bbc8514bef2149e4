// Stand-in for OneSignal's Logging (OneSignal SDK, not served): holds the log and visual-alert
// levels and writes debug lines to logcat while the log level lets them through.
package com.onesignal.debug.internal.logging;

import android.util.Log;

import debug.LogLevel;

public final class Logging {
    private static volatile LogLevel logLevel = LogLevel.WARN;
    private static volatile LogLevel visualLogLevel = LogLevel.NONE;

    private Logging() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogLevel level) {
        // Stored only; unlike OneSignal, no alert is ever shown.
        visualLogLevel = level;
    }

    public static void debug(String message) {
        if (logLevel.compareTo(LogLevel.DEBUG) >= 0) {
            Log.d("Logging", message);
        }
    }
}
