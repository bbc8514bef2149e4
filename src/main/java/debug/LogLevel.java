package debug;

/**
 * Log levels, from nothing logged to everything logged.
 */
public enum LogLevel {
    /**
     * Keep this order: ordinals rise from nothing logged to everything logged.
     */
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
