package settings;

/**
 * Settings of one event table: how many stored rows count as full. TableCache compares its row
 * count with threshold, SqlCache likewise.
 */
public final class Queue {
    /**
     * Final, so a different limit needs a new Queue.
     */
    public final int threshold;

    public Queue(int threshold) {
        this.threshold = threshold;
    }
}
