/*
 * Callable that, on whichever thread runs it, returns PlacementDatabase.queryIdsFor for one
 * placement id; PlacementSyncTask passes these same ids to deleteReport.
 */
package data.store;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {

    public final PlacementDatabase owner;
    public final String placementId;

    public QueryTask(PlacementDatabase placementDatabase, String placementId) {
        this.owner = placementDatabase;
        this.placementId = placementId;
    }

    @Override
    public final Object call() throws Exception {
        return PlacementDatabase.queryIdsFor(this.owner, this.placementId);
    }
}
