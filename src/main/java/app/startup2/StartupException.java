/*
 * Unchecked exception for startup failures; it either wraps a cause or carries a fixed
 * null-context message.
 */
package app.startup2;

import androidx.annotation.NonNull;

public final class StartupException extends RuntimeException {

    public StartupException() {
        super("Context cannot be null");
    }

    public StartupException(@NonNull Throwable throwable) {
        super(throwable);
    }

}
