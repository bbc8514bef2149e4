package app.ads2;

/**
 * The latest query results, once all queries have run.
 */
public final class ResultsHolder {
    static final ResultsHolder current = new ResultsHolder();
    public volatile QueryResultStore results;
    /**
     * Both fields are volatile, so other threads see the latest store and flag.
     */
    public volatile boolean ready;

    public static ResultsHolder current() {
        return current;
    }
}
