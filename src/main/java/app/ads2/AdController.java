package app.ads2;

import android.content.Context;

/**
 * Static access to the SDK: its one controller, the current context and the resumed flag.
 */
public final class AdController {
    public static Context currentContext;
    public static boolean resumed;
    static AdController3 controller;
    static final Settings settings = new Settings();

    public static synchronized AdController3 getController() {
        if (controller == null) {
            controller = new AdController3();
        }
        return controller;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static boolean hasContext() {
        return currentContext != null;
    }

    public static final class Settings {
        public boolean importEnabled;
    }
}
