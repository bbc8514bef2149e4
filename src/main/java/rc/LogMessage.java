package rc;

/**
 * One message for the log writer: its kind, a flag, an optional text and optional event types.
 */
public final class LogMessage {
    public final int kind;
    public final int flag;
    public final String text;
    public final String[] types;

    /**
     * text and types may be null, and the array is kept as the same reference the caller passed.
     */
    public LogMessage(int kind, int flag, String text, String[] types) {
        this.kind = kind;
        this.flag = flag;
        this.text = text;
        this.types = types;
    }
}
