/*
 * Unchecked exception for encoding errors; the second constructor accepts only a
 * ClassCastException as its cause.
 */
package app.encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {
    public EncodingException(@NonNull String message) {
        super(message);
    }

    public EncodingException(@NonNull String message, @NonNull ClassCastException cause) {
        super(message, cause);
    }
}
