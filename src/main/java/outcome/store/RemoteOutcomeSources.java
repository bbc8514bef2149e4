/*
 * Builds the server-side counterparts of the local event stores: for each EventStoreFlags flag
 * that is on when the constructor runs, it takes one of the EventDispatcher singleton's queues and
 * wraps it in a remote store. Unlike the local set, no Context is passed, and each store receives
 * only its queue. A flag switched on later leaves its fields null until a new instance is built.
 */
package outcome.store;

import ads.event.dispatch.EventDispatcher;

import settings.Queue;

import flags.EventStoreFlags;

import remote.RemoteUnusedStore;
import remote.RemoteDataStore;
import remote.RemoteNotificationStore;
import remote.RemoteOutcomeStore;
import remote.RemoteSessionStore;
import remote.RemoteTrackerStore;

/**
 * A pair of fields stays null when its EventStoreFlags flag is off, so callers must check the same
 * flag before using it.
 */
public final class RemoteOutcomeSources {
    public Queue remoteInfluenceSource;
    public RemoteSessionStore remoteSessionSource;
    public Queue remoteNotificationSource;
    public RemoteNotificationStore remoteNotificationRepository;
    public Queue remoteOutcomeSource;
    public RemoteOutcomeStore remoteOutcomeRepository;
    public Queue remoteTrackerSource;
    public RemoteTrackerStore remoteTrackerProvider;
    public Queue remoteDataSource;
    public RemoteDataStore remoteDataRepository;
    public Queue remoteUnusedSource;
    public RemoteUnusedStore remoteUnusedRepository;

    public RemoteOutcomeSources() {

        if (EventStoreFlags.isInfluenceEnabled()) {
            remoteInfluenceSource = EventDispatcher.getInstance().loadQueue;
            remoteSessionSource = new RemoteSessionStore(remoteInfluenceSource);
        }

        if (EventStoreFlags.isNotificationEnabled()) {
            // The notification, outcome and tracker stores share the dispatcher's main queue.
            // Influence uses loadQueue, data uses pendingQueue and unused uses retryQueue.
            remoteNotificationSource = EventDispatcher.getInstance().queue;
            remoteNotificationRepository = new RemoteNotificationStore(remoteNotificationSource);
        }

        if (EventStoreFlags.isOutcomeEnabled()) {
            // This takes the same queue object as the notification store, so the two stores share
            // it when both flags are on.
            remoteOutcomeSource = EventDispatcher.getInstance().queue;
            remoteOutcomeRepository = new RemoteOutcomeStore(remoteOutcomeSource);
        }

        if (EventStoreFlags.isTrackerEnabled()) {
            remoteTrackerSource = EventDispatcher.getInstance().queue;
            remoteTrackerProvider = new RemoteTrackerStore(remoteTrackerSource);
        }

        if (EventStoreFlags.isDataEnabled()) {
            // The queue chosen for each kind of store matches the choice in LocalOutcomeSources:
            // loadQueue, the main queue, pendingQueue and retryQueue go to the same kinds of
            // store.
            remoteDataSource = EventDispatcher.getInstance().pendingQueue;
            remoteDataRepository = new RemoteDataStore(remoteDataSource);
        }

        if (EventStoreFlags.isUnusedEnabled()) {
            remoteUnusedSource = EventDispatcher.getInstance().retryQueue;
            remoteUnusedRepository = new RemoteUnusedStore(remoteUnusedSource);
        }
    }
}
