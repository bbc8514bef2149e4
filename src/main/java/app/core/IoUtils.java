/*
 * Provides null-tolerant helpers for closing a resource and for hashing an object.
 */
package app.core;

import database.DbUtils;

import java.io.Closeable;

// Closes the resource; a failure while closing is attached to the given exception as suppressed.
public final class IoUtils {
    public static final void closeWith(final Closeable closeable, final Throwable t) {
        try {
            if (closeable != null) {
                // With no earlier exception, a close failure propagates; rethrow lets checked
                // exceptions such as IOException escape without a throws clause.
                if (t == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable suppressed) {
                        DbUtils.addSuppressedIfDifferent(t, suppressed);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable be thrown as it is; the return type exists only so
     * callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T) t;}

    /**
     * Returns 0 for null, otherwise the object's own hashCode.
     */
    public static int hashCodeOf(final Object o) {
        int hashCode = 0;
        if (o != null) {
            hashCode = o.hashCode();
        }
        return hashCode;
    }

}
