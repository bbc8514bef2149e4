package localid;

/**
 * Ids made on the device before the backend gave a real one carry the "local-" prefix.
 */
public final class LocalIds {
    public static final LocalIds INSTANCE = new LocalIds();

    private LocalIds() {
    }

    /**
     * Null is never local, and the prefix check is case-sensitive.
     */
    public boolean isLocalId(String id) {
        return id != null && id.startsWith("local-");
    }
}
