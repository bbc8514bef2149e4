package persistence;

/**
 * Limits of the event store: total size in bytes, and the largest payload kept inline.
 */
public final class StoreConfig {
    private final long maxStorageBytes;
    private final int maxBlobBytes;

    /**
     * No check is made, so zero or negative limits are kept as given.
     */
    public StoreConfig(long maxStorageBytes, int maxBlobBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }

    public long maxStorageBytes() {
        return maxStorageBytes;
    }

    public int maxBlobBytes() {
        return maxBlobBytes;
    }
}
