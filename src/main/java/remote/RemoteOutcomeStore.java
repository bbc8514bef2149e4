package remote;

import settings.Queue;

/**
 * The remote store of outcome log events, with the settings of its queue.
 */
public final class RemoteOutcomeStore {
    /**
     * Its threshold is how many stored rows count as full for this table.
     */
    public final Queue config;

    public RemoteOutcomeStore(Queue config) {
        this.config = config;
    }
}
