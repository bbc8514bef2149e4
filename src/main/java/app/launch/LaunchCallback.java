package app.launch;

/**
 * Told how an activity was launched: from the deep link itself, or from the fallback.
 */
public interface LaunchCallback {
    void onLaunched(LaunchType type);

    /**
     * DEEP_LINK when the link itself opened; DEFAULT for the fallback launch.
     */
    enum LaunchType {
        DEFAULT,
        DEEP_LINK
    }
}
