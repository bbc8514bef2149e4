/*
 * Argument checks that throw at once when a condition fails.
 */
package app.util4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {

    public static void checkArgument(boolean expression, @NonNull String message) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static void checkNonNegative(int reference) {
        if (reference < 0) {
            throw new IllegalArgumentException();
        }
    }

    @NonNull
    public static void checkNotNull(@Nullable Object reference, @NonNull String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

}
