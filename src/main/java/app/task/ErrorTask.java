package app.task;

import app.image.ErrorInfo;
import app.image.ImageRequest;

/**
 * Ends a load with an error: keeps it on the request and reports it to the callback.
 */
public final class ErrorTask extends RequestTask {
    public final int code;
    public final String message;
    public final Throwable cause;

    public ErrorTask(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String getName() {
        return "error";
    }

    @Override
    public void execute(ImageRequest request) {
        // The error is stored first, so code reading lastError from the callback sees this one.
        request.lastError = new ErrorInfo(code, message, cause);
        // active is cleared before the callback, as on success.
        request.active = false;
        request.proxy.onError(code, message, cause);
    }
}
