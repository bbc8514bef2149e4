/*
 * Final unchecked subtype of GeneralException that only passes its message upward.
 */
package exception;

public final class IndexException extends GeneralException {
    public IndexException(String message) {
        super(message);
    }
}
