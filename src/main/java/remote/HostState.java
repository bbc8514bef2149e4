package remote;

import settings.Queue;

/**
 * The remote store of unused log events, with the settings of its queue.
 */
public final class HostState {
    public final Queue config;

    public HostState(Queue config) {
        this.config = config;
    }
}
