package data.store;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {

    public final PlacementDatabase owner;
    public final String key;

    public QueryTask(PlacementDatabase placementDatabase, String str) {
        this.owner = placementDatabase;
        this.key = str;
    }

    @Override
    public final Object call() throws Exception {
        // Runs the query on the calling thread. No lock is taken here.
        return PlacementDatabase.queryIdsFor(this.owner, this.key);
    }
}
