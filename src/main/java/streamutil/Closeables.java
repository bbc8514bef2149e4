package streamutil;

import java.io.Closeable;

/**
 * Ends the life of a pooled resource.
 */
public final class Closeables {
    /**
     * Closes the resource if it can be closed, ignoring any failure.
     */
    public static void closeQuietly(Object resource) {
        // A null or non-closeable resource is left alone, and any exception from close, runtime
        // ones too, is dropped.
        if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (Exception ignored) {
            }
        }
    }
}
