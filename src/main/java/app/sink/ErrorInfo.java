package app.sink;

/**
 * An error an event sink logs; its text is its message.
 */
public final class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
