/*
 * Final unchecked subtype of GeneralException that only passes its message upward.
 */
package exception;

public final class StateException extends GeneralException {
    public StateException(String message) {
        super(message);
    }
}
