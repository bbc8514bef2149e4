package tasks;

/**
 * An entry of a TaskQueue: a pooled resource, the time it last became idle, and how many users
 * hold it now.
 */
public final class QueuedTask {
    /**
     * The pooled resource, closed when the entry is evicted.
     */
    public final Object resource;

    /**
     * System.nanoTime() when the entry last became idle.
     */
    public long time;

    /**
     * Starts at 0; TaskQueue.release lowers it and never lets it go below 0.
     */
    public int users;

    public QueuedTask(Object resource, long time) {
        this.resource = resource;
        this.time = time;
    }
}
