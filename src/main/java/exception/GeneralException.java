/*
 * Unchecked base exception, carrying only a message, that the three sibling exceptions extend.
 */
package exception;

public class GeneralException extends RuntimeException {
    public GeneralException(String message) {
        super(message);
    }
}
