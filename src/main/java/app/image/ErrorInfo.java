/*
 * Holds one failure: a numeric code, a message and the Throwable behind it, all fixed at
 * construction.
 */
package app.image;

public final class ErrorInfo {
    public final int code;
    public final Throwable cause;
    public final String message;

    public ErrorInfo(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

}
