/*
 * Callable that returns PlacementDatabase.loadAll for its owner, holding the owner's monitor for
 * the whole load.
 */
package data.store;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable {

    public final PlacementDatabase owner;

    public LoadTask(PlacementDatabase placementDatabase) {
        this.owner = placementDatabase;
    }

    @Override
    public final Object call() throws Exception {
        synchronized (this.owner) {
            return PlacementDatabase.loadAll(this.owner);
        }
    }
}
