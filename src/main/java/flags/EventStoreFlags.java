package flags;

/**
 * Which kinds of stored log events are kept: the outcome sources build a store for a kind only while
 * its flag is on. All are on unless turned off.
 */
public final class EventStoreFlags {
    /**
     * volatile, so a flag turned off on one thread is seen at once by readers on other threads.
     */
    public static volatile boolean influenceEnabled = true;
    public static volatile boolean notificationEnabled = true;
    public static volatile boolean outcomeEnabled = true;
    public static volatile boolean trackerEnabled = true;
    public static volatile boolean dataEnabled = true;
    public static volatile boolean unusedEnabled = true;

    /**
     * The class holds only static flags and is never made.
     */
    private EventStoreFlags() {
    }

    public static boolean isInfluenceEnabled() {
        return influenceEnabled;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public static boolean isOutcomeEnabled() {
        return outcomeEnabled;
    }

    public static boolean isTrackerEnabled() {
        return trackerEnabled;
    }

    public static boolean isDataEnabled() {
        return dataEnabled;
    }

    public static boolean isUnusedEnabled() {
        return unusedEnabled;
    }
}
