package remote;

import settings.Queue;

/**
 * The remote store of session log events, with the settings of its queue.
 */
public final class RemoteSessionStore {
    /**
     * Its threshold is how many stored rows count as full for this table.
     */
    public final Queue config;

    public RemoteSessionStore(Queue config) {
        this.config = config;
    }
}
