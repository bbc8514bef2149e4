package backend;

/**
 * A backend call that failed.
 */
public class BackendException extends Exception {
    /**
     * Checked, so every caller must handle or declare a backend failure.
     */
    public BackendException(String message) {
        super(message);
    }
}
