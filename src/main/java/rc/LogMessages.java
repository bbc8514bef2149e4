package rc;

/**
 * Builds the messages an event sink writes.
 */
public final class LogMessages {
    public static LogMessage create(int kind, int flag, String text, String[] types) {
        // Each call builds a new message from the given fields.
        return new LogMessage(kind, flag, text, types);
    }
}
