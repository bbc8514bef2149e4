package remote;

import settings.Queue;

/**
 * The remote store of unused log events, with the settings of its queue.
 */
public final class RemoteUnusedStore {
    /**
     * Its threshold is how many stored rows count as full for this table.
     */
    public final Queue config;

    public RemoteUnusedStore(Queue config) {
        this.config = config;
    }
}
