/*
 * Owns one instance of each SDK subsystem, created along with the controller, plus flags that
 * track the lifecycle. The getters hand those instances out, and setState writes both state flags
 * together.
 */
package app.ads2;

import java.util.HashMap;

/**
 * The SDK's controller: its message router, logger, ad sessions, dialogs and lifecycle state.
 */
public final class SdkController {
    public final AdRouter router = new AdRouter();
    public final HashMap<Integer, AdModule> adViews = new HashMap<>();
    /**
     * Null until a session is assigned; pendingMessage, listener and the boolean flags also start
     * at null or false.
     */
    public AdSlot lastTouchedSession;
    public final SessionTracker session = new SessionTracker();
    /**
     * Not final, so it can be replaced; it starts as a fresh holder, so it can be used before any
     * replacement.
     */
    public DialogHolder dialogs = new DialogHolder();
    public AdMessage pendingMessage;
    public boolean awaitingResult;
    public boolean resumeRequested;
    public boolean loading;
    public MarkerInterface listener;
    /**
     * tracker has no initializer and stays null until it is assigned.
     */
    ActivityTracker tracker;
    final ClickTracker clickTracker = new ClickTracker();
    final DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
    public boolean enabled;
    public boolean started;
    final LogController logger = new LogController();
    final Config config = new Config();
    final AdSessionManager sessionManager = new AdSessionManager();

    public final AdRouter getRouter() {
        return router;
    }

    public final LogController getLogger() {
        return logger;
    }

    // The logger holds the session data that log records and session values go to.
    public final LogController getState() {
        return logger;
    }

    public final Config getConfig() {
        return config;
    }

    public final AdSessionManager getSessionManager() {
        return sessionManager;
    }

    public final ClickTracker getClickTracker() {
        return clickTracker;
    }

    public final DeviceInfoCollector getDeviceInfoCollector() {
        return deviceInfoCollector;
    }

    public final void setState(boolean enabled, boolean started) {
        this.enabled = enabled;
        this.started = started;
    }

    public static final class Config {
        /**
         * Starts as an empty string rather than null, so it can be read or concatenated before a
         * version is set.
         */
        public String controllerVersion = "";
    }
}
