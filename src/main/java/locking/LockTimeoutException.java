package locking;

/**
 * The store's lock could not be taken in time.
 */
public final class LockTimeoutException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; cause holds the underlying failure.
     */
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
