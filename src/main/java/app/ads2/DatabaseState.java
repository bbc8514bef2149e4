package app.ads2;

/**
 * Whether the event database still has to be upgraded to the current schema.
 */
public final class DatabaseState {
    static final DatabaseState instance = new DatabaseState();
    /**
     * Starts true; volatile so a change on one thread is seen by others.
     */
    public volatile boolean needsUpgrade = true;

    public static DatabaseState getInstance() {
        return instance;
    }
}
