package badges;

/**
 * Class for any exception while trying to show badges or update badges.
 */
public final class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause.
     */
    public BadgeException(String message, Exception e) {
        super(message, e);
    }
}
