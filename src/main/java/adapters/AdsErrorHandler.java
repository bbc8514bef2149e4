package adapters;

/**
 * Takes the errors a SCAR adapter reports.
 */
public interface AdsErrorHandler<T> {
    /**
     * Called with each error the adapter reports; T is its type.
     */
    void handleError(T error);
}
