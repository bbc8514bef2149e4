/*
 * Final unchecked subtype of GeneralException that only passes its message upward.
 */
package exception;

public final class ArgumentException extends GeneralException {
    public ArgumentException(String message) {
        super(message);
    }
}
