package remote;

import settings.Queue;

/**
 * The remote store of tracker log events, with the settings of its queue.
 */
public final class RemoteTrackerStore {
    /**
     * Its threshold is how many stored rows count as full for this table.
     */
    public final Queue config;

    public RemoteTrackerStore(Queue config) {
        this.config = config;
    }
}
