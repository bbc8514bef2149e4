package records;

/**
 * A placement row of the "placement" table, as data.store syncs it.
 */
public final class PlacementRecord {
    public String id;
    public int size;
    public int format;
    public long rowId;
    public long timestamp;
    public int status;
    public boolean valid;
    public int lastError;

    /**
     * Returns the public field as is; nothing here keeps it in step with the table.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
