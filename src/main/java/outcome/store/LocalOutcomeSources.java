package outcome.store;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.cache2.AltCache;
import app.cache2.DirectEventStore;
import app.cache2.IndirectEventStore;
import app.cache2.MainCache;
import app.cache2.SqlCache;
import app.cache2.TableCache;

import ads.event.dispatch.EventDispatcher;

import app.eventqueue.Manager;

import settings.Queue;

import flags.EventStoreFlags;

import util.logging.CollectionUtils;
import util.logging.LogReporter;

import payload.Payload;

/**
 * Mirrors RemoteOutcomeSources with context-backed caches. A field stays null when its flag was
 * off at construction.
 */
public final class LocalOutcomeSources {
    public Queue localInfluenceSource;
    public MainCache localSessionSource;
    public Queue localNotificationSource;
    public AltCache localNotificationRepository;
    public Queue localOutcomeSource;
    public TableCache localOutcomeRepository;
    public Queue localTrackerSource;
    public SqlCache localTrackerProvider;
    public Queue localDataSource;
    public IndirectEventStore localDataRepository;
    public Queue localUnusedSource;
    public DirectEventStore localUnusedRepository;

    public LocalOutcomeSources() {
        Queue influenceQueue;
        Queue notificationQueue;
        Queue outcomeQueue;
        Queue trackerQueue;
        Queue dataQueue;
        Queue unusedQueue;
        Context appContext;

        // The application context is read once and handed to every cache created below.
        appContext = EventDispatcher.getInstance().appContext;
        if (EventStoreFlags.isInfluenceEnabled()) {
            influenceQueue = EventDispatcher.getInstance().loadQueue;
            localInfluenceSource = influenceQueue;
            localSessionSource = new MainCache(appContext, localInfluenceSource);
        }

        if (EventStoreFlags.isNotificationEnabled()) {
            notificationQueue = EventDispatcher.getInstance().queue;
            localNotificationSource = notificationQueue;
            localNotificationRepository = new AltCache(appContext, localNotificationSource);
        }

        if (EventStoreFlags.isOutcomeEnabled()) {
            outcomeQueue = EventDispatcher.getInstance().queue;
            localOutcomeSource = outcomeQueue;
            localOutcomeRepository = new TableCache(appContext, localOutcomeSource);
        }

        if (EventStoreFlags.isTrackerEnabled()) {
            trackerQueue = EventDispatcher.getInstance().queue;
            localTrackerSource = trackerQueue;
            localTrackerProvider = new SqlCache(appContext, localTrackerSource);
        }

        if (EventStoreFlags.isDataEnabled()) {
            dataQueue = EventDispatcher.getInstance().pendingQueue;
            localDataSource = dataQueue;
            localDataRepository = new IndirectEventStore(appContext, localDataSource);
        }

        if (EventStoreFlags.isUnusedEnabled()) {
            unusedQueue = EventDispatcher.getInstance().retryQueue;
            localUnusedSource = unusedQueue;
            localUnusedRepository = new DirectEventStore(appContext, localUnusedSource);
        }

    }

    // Drops payloads whose message is listed in sList; returns whether any payloads remain.
    public static boolean removeContained(AbstractList bList, ArrayList sList) {
        // If sList is null or empty, nothing is filtered and the result only reports whether bList
        // is non-empty.
        if (!bList.isEmpty() && (sList != null && !sList.isEmpty())) {
            try {
                // Removal goes through the iterator, so bList's iterator must support remove.
                Iterator it = bList.iterator();

                while (it.hasNext()) {
                    Payload payload = (Payload) it.next();
                    // Null payloads and payloads with an empty message are never removed.
                    if (payload != null) {
                        String msg = payload.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            if (sList.contains(msg)) {
                                it.remove();
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // On any Throwable the scan stops partway. Items already removed stay removed, and
                // the return value reflects what is left.
                LogReporter.reportNewLog();
            }
        }

        return !bList.isEmpty();
    }

    /**
     * Maps each (type, state) pair to one store and fetches up to 100 - size items. For example,
     * size 40 asks for up to 60. Returns null when no pair matches, its flag is off, or size is
     * 100 or more.
     */
    public final LinkedList fetchOutcomes(Payload info, final int size) {
        LinkedList list;
        int fetchCount = 100 - size;

        if (info.getType() == 3 &&
                info.getState() == 2 &&
                EventStoreFlags.isNotificationEnabled()) {
            // getClass() throws NullPointerException if the source field was left null.
            localNotificationSource.getClass();
            // With size at 100 or above, this skips the fetch and falls through to return null.
            if (100 > size) {
                list = localNotificationRepository.loadRows(fetchCount);
                return list;
            }
        } else {
            if (info.getType() == 0 &&
                    info.getState() == 1 &&
                    EventStoreFlags.isInfluenceEnabled()) {
                localInfluenceSource.getClass();
                if (100 > size) {
                    LinkedList list3 = localSessionSource.loadRows(fetchCount);
                    if (!list3.isEmpty()) {
                        // The counter goes up by one for each non-empty fetch, not by the number
                        // of items fetched.
                        CollectionUtils.addToCounter(Manager.stats.influenceCounter, 1);
                    }
                    return list3;
                }
            } else {
                if (info.getType() == 0 &&
                        info.getState() == 2 &&
                        EventStoreFlags.isOutcomeEnabled()) {
                    localOutcomeSource.getClass();
                    if (100 > size) {
                        LinkedList list2 = localOutcomeRepository.loadEvents(fetchCount);
                        if (!list2.isEmpty()) {
                            CollectionUtils.addToCounter(Manager.stats.outcomeCounter, 1);
                        }
                        return list2;
                    }
                } else if (info.getType() == 1 &&
                        info.getState() == 2 &&
                        EventStoreFlags.isTrackerEnabled()) {
                    localTrackerSource.getClass();
                    if (100 > size) {
                        LinkedList list3 = localTrackerProvider.loadRows(fetchCount);
                        if (!list3.isEmpty()) {
                            CollectionUtils.addToCounter(Manager.stats.trackerCounter, 1);
                        }
                        return list3;
                    }
                } else if (info.getType() == 1 &&
                        info.getState() == 3 &&
                        EventStoreFlags.isDataEnabled()) {
                    localDataSource.getClass();
                    if (100 > size) {
                        LinkedList list3 = localDataRepository.loadEvents(fetchCount);
                        if (!list3.isEmpty()) {
                            CollectionUtils.addToCounter(Manager.stats.dataCounter, 1);
                        }
                        return list3;
                    }
                } else if (info.getType() == 2 &&
                        info.getState() == 3 &&
                        EventStoreFlags.isUnusedEnabled()) {
                    localUnusedSource.getClass();
                    if (100 > size) {
                        // This store has no stats counter, unlike the other branches.
                        LinkedList list3 = localUnusedRepository.loadEvents(fetchCount);
                        return list3;
                    }
                }
            }
        }

        return null;
    }
}
