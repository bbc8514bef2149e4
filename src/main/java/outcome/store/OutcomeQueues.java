/*
 * Bundles a concurrent pending-outcome queue with the remote and local store sets, all created
 * once when an instance is constructed.
 */
package outcome.store;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class OutcomeQueues {
    public final ConcurrentLinkedQueue pendingOutcomes;
    public final RemoteOutcomeSources remote;
    public final LocalOutcomeSources local;

    public OutcomeQueues() {
        pendingOutcomes = new ConcurrentLinkedQueue();
        remote = new RemoteOutcomeSources();
        local = new LocalOutcomeSources();
    }

}
