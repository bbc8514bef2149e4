package remote;

import settings.Queue;

/**
 * The remote store of data log events, with the settings of its queue.
 */
public final class RemoteDataStore {
    /**
     * Its threshold is how many stored rows count as full for this table.
     */
    public final Queue config;

    public RemoteDataStore(Queue config) {
        this.config = config;
    }
}
