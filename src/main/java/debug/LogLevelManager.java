package debug;

/**
 * Sets and reads the level that is logged and the level that is shown as an alert.
 */
public interface LogLevelManager {
    LogLevel getLogLevel();

    void setLogLevel(LogLevel value);

    /**
     * The alert level is set apart from the log level, so a message may be logged without an
     * alert.
     */
    LogLevel getAlertLevel();

    void setAlertLevel(LogLevel value);
}
