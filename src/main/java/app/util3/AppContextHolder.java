/*
 * Holds one process-wide mutable Context in a static field; it is null until some code assigns it.
 */
package app.util3;

import android.content.Context;

public final class AppContextHolder {
    public static Context appContext;
}
