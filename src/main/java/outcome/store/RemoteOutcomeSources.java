package outcome.store;

import ads.event.dispatch.EventDispatcher;

import settings.Queue;

import flags.MenuProvider;

import remote.RemoteUnusedStore;
import remote.RemoteDataStore;
import remote.RemoteNotificationStore;
import remote.RemoteOutcomeStore;
import remote.RemoteSessionStore;
import remote.RemoteTrackerStore;

/**
 * A pair of fields stays null when its MenuProvider flag is off, so callers must check the same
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

    /**
     * Flags are read only here, so changing a flag later neither creates nor clears a store.
     */
    public RemoteOutcomeSources() {
        Queue influenceQueue;
        Queue notificationQueue;
        Queue outcomeQueue;
        Queue trackerQueue;
        Queue dataQueue;
        Queue unusedQueue;

        if (MenuProvider.isInfluenceEnabled()) {
            influenceQueue = EventDispatcher.getInstance().loadQueue;
            remoteInfluenceSource = influenceQueue;
            remoteSessionSource = new RemoteSessionStore(remoteInfluenceSource);
        }

        if (MenuProvider.isNotificationEnabled()) {
            // The notification, outcome and tracker stores share the dispatcher's main queue.
            // Influence uses loadQueue, data uses pendingQueue and unused uses retryQueue.
            notificationQueue = EventDispatcher.getInstance().queue;
            remoteNotificationSource = notificationQueue;
            remoteNotificationRepository = new RemoteNotificationStore(remoteNotificationSource);
        }

        if (MenuProvider.isOutcomeEnabled()) {
            outcomeQueue = EventDispatcher.getInstance().queue;
            remoteOutcomeSource = outcomeQueue;
            remoteOutcomeRepository = new RemoteOutcomeStore(remoteOutcomeSource);
        }

        if (MenuProvider.isTrackerEnabled()) {
            trackerQueue = EventDispatcher.getInstance().queue;
            remoteTrackerSource = trackerQueue;
            remoteTrackerProvider = new RemoteTrackerStore(remoteTrackerSource);
        }

        if (MenuProvider.isDataEnabled()) {
            dataQueue = EventDispatcher.getInstance().pendingQueue;
            remoteDataSource = dataQueue;
            remoteDataRepository = new RemoteDataStore(remoteDataSource);
        }

        if (MenuProvider.isUnusedEnabled()) {
            unusedQueue = EventDispatcher.getInstance().retryQueue;
            remoteUnusedSource = unusedQueue;
            remoteUnusedRepository = new RemoteUnusedStore(remoteUnusedSource);
        }
    }
}
