/*
 * Reports whether platform tracing is enabled. If no reflected method has been cached yet, it
 * first calls Trace.isEnabled directly. When that method or class is missing, it reads the
 * TRACE_TAG_APP field and looks up isTagEnabled through reflection, then caches both in static
 * fields for later calls.
 */
package app.trace;

import android.annotation.SuppressLint;
import android.os.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceCompat {
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    @SuppressLint({"NewApi"})
    public static boolean isTraceEnabled() {
        try {
            // After the reflected method has been cached, later calls skip the direct check and
            // always take the reflection path.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }

        // fall back to the hidden tag check through reflection
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }

            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is passed on unchecked, while other
            // reflection failures fall through and the method returns false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }

                throw new RuntimeException(cause);
            }
        }

        return false;
    }
}
