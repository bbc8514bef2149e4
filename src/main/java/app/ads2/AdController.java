package app.ads2;

import android.content.Context;

/**
 * Static access to the SDK: its one controller, the current context and the resumed flag.
 */
public final class AdController {
    public static Context currentContext;
    public static boolean resumed;
    static SdkController controller;
    static final Settings settings = new Settings();

    /**
     * Synchronized, so threads racing the first call still share one SdkController.
     */
    public static synchronized SdkController getController() {
        if (controller == null) {
            controller = new SdkController();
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
