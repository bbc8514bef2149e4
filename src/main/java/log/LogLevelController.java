/*
 * Implements LogLevelManager by forwarding each get and set to the static Logging state, so all
 * instances share one setting.
 */
package log;

import debug.LogLevel;

import debug.LogLevelManager;

import kotlin.jvm.internal.Intrinsics;

import com.onesignal.debug.internal.logging.Logging;

public final class LogLevelController implements LogLevelManager {
    /**
     * Construction overwrites the shared levels: WARN for logging, NONE for alerts.
     */
    public LogLevelController() {
        this.setLogLevel(LogLevel.WARN);
        this.setAlertLevel(LogLevel.NONE);
    }

    @Override
    public void setAlertLevel(LogLevel value) {
        // Throws on null before the shared level changes.
        Intrinsics.checkNotNull(value, "value");
        Logging.setVisualLogLevel(value);
    }

    @Override
    public void setLogLevel(LogLevel value) {
        Intrinsics.checkNotNull(value, "value");
        Logging.setLogLevel(value);
    }

    @Override
    public LogLevel getAlertLevel() {
        return Logging.getVisualLogLevel();
    }

    @Override
    public LogLevel getLogLevel() {
        return Logging.getLogLevel();
    }
}
