package app;

import android.content.Context;

import app.util3.AppContextHolder;

/**
 * The process-wide state of the SDK: its debug switch and the app's context.
 */
public final class App {
    /**
     * False unless set; read through isDebug.
     */
    public static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static Context getContext() {
        return AppContextHolder.appContext;
    }
}
