package remote;

import settings.Queue;

/**
 * The remote store of notification log events, with the settings of its queue.
 */
public final class RemoteNotificationStore {
    /**
     * Its threshold is how many stored rows count as full for this table.
     */
    public final Queue config;

    public RemoteNotificationStore(Queue config) {
        this.config = config;
    }
}
