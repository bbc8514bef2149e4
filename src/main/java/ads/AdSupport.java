package ads;

/** Whether the ad SDK's full-screen ad extras (the skip countdown) are on; off until set. */
public final class AdSupport {
    /**
     * Volatile so a change on one thread is seen by readers on others.
     */
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
