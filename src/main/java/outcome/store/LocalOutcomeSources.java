/*
 * Builds the on-device event stores and reads batches from them. The constructor checks each
 * EventStoreFlags flag once and, for each one that is on, pairs one of the EventDispatcher
 * singleton's queues with a store built on the app context; fields for flags that are off stay
 * null. fetchOutcomes later routes a request to one store by its type and priority and re-checks
 * the same flag, so it only reaches fields the constructor set while flag values stay as they
 * were. removeContained is a separate static filter that drops payloads already listed by local
 * id.
 */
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
        Context appContext;

        // The context is read once and shared by every store built below.
        appContext = EventDispatcher.getInstance().appContext;
        if (EventStoreFlags.isInfluenceEnabled()) {
            localInfluenceSource = EventDispatcher.getInstance().loadQueue;
            localSessionSource = new MainCache(appContext, localInfluenceSource);
        }

        if (EventStoreFlags.isNotificationEnabled()) {
            // The same main queue object backs this store and the outcome and tracker stores
            // below.
            localNotificationSource = EventDispatcher.getInstance().queue;
            localNotificationRepository = new AltCache(appContext, localNotificationSource);
        }

        if (EventStoreFlags.isOutcomeEnabled()) {
            localOutcomeSource = EventDispatcher.getInstance().queue;
            localOutcomeRepository = new TableCache(appContext, localOutcomeSource);
        }

        if (EventStoreFlags.isTrackerEnabled()) {
            localTrackerSource = EventDispatcher.getInstance().queue;
            localTrackerProvider = new SqlCache(appContext, localTrackerSource);
        }

        if (EventStoreFlags.isDataEnabled()) {
            localDataSource = EventDispatcher.getInstance().pendingQueue;
            localDataRepository = new IndirectEventStore(appContext, localDataSource);
        }

        if (EventStoreFlags.isUnusedEnabled()) {
            localUnusedSource = EventDispatcher.getInstance().retryQueue;
            localUnusedRepository = new DirectEventStore(appContext, localUnusedSource);
        }

    }

    // Drops payloads whose local id is listed in eventIds; returns whether any payloads remain.
    public static boolean removeContained(AbstractList payloads, ArrayList eventIds) {
        // If eventIds is null or empty, nothing is filtered and the result only reports whether payloads
        // is non-empty.
        if (!payloads.isEmpty() && (eventIds != null && !eventIds.isEmpty())) {
            try {
                // Removal goes through the iterator, so the payloads' iterator must support remove.
                Iterator it = payloads.iterator();

                while (it.hasNext()) {
                    Payload payload = (Payload) it.next();
                    // Null payloads and payloads with an empty local id are never removed.
                    if (payload != null) {
                        String localId = payload.getLocalId();
                        if (!TextUtils.isEmpty(localId)) {
                            // contains compares with equals across the whole list, so each payload
                            // costs a linear scan of eventIds.
                            if (eventIds.contains(localId)) {
                                it.remove();
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // Any throwable, for example from casting a non-Payload element, ends filtering
                // early and only triggers a log report; elements already removed stay removed and
                // the return value still reflects the list's current state.
                LogReporter.reportNewLog();
            }
        }

        // Example: local ids a, b, c with eventIds holding b leaves a and c and returns true; if
        // every id were listed, the list would empty and the result would be false.
        return !payloads.isEmpty();
    }

    /**
     * Maps each (type, priority) pair to one store and fetches up to 100 - size items. For example,
     * size 40 asks for up to 60. Returns null when no pair matches, its flag is off, or size is
     * 100 or more.
     */
    public final LinkedList fetchOutcomes(Payload info, final int size) {
        // When size exceeds 100 this is negative, but each branch below checks 100 > size before
        // using it.
        int fetchCount = 100 - size;

        // Pairs are (3,2) notification, (0,1) influence, (0,2) outcome, (1,2) tracker, (1,3) data
        // and (2,3) unused; a matching pair whose flag is off falls through to branches that
        // cannot match, so null is returned.
        if (info.getType() == 3 &&
                info.getPriority() == 2 &&
                EventStoreFlags.isNotificationEnabled()) {
            // getClass on the queue throws NullPointerException when it is null; its result is
            // discarded.
            localNotificationSource.getClass();
            if (100 > size) {
                // Notification and unused reads bump no stats counter.
                return localNotificationRepository.loadRows(fetchCount);
            }
        } else {
            if (info.getType() == 0 &&
                    info.getPriority() == 1 &&
                    EventStoreFlags.isInfluenceEnabled()) {
                localInfluenceSource.getClass();
                if (100 > size) {
                    LinkedList rows = localSessionSource.loadRows(fetchCount);
                    if (!rows.isEmpty()) {
                        // The counter grows by 1 per non-empty fetch, not per row: 60 rows still
                        // add 1.
                        CollectionUtils.addToCounter(Manager.stats.influenceCounter, 1);
                    }
                    // An empty list is returned as is, so callers get null only when no store was
                    // reached.
                    return rows;
                }
            } else {
                if (info.getType() == 0 &&
                        info.getPriority() == 2 &&
                        EventStoreFlags.isOutcomeEnabled()) {
                    localOutcomeSource.getClass();
                    if (100 > size) {
                        LinkedList rows = localOutcomeRepository.loadEvents(fetchCount);
                        if (!rows.isEmpty()) {
                            CollectionUtils.addToCounter(Manager.stats.outcomeCounter, 1);
                        }
                        return rows;
                    }
                } else if (info.getType() == 1 &&
                        info.getPriority() == 2 &&
                        EventStoreFlags.isTrackerEnabled()) {
                    localTrackerSource.getClass();
                    if (100 > size) {
                        LinkedList rows = localTrackerProvider.loadRows(fetchCount);
                        if (!rows.isEmpty()) {
                            CollectionUtils.addToCounter(Manager.stats.trackerCounter, 1);
                        }
                        return rows;
                    }
                } else if (info.getType() == 1 &&
                        info.getPriority() == 3 &&
                        EventStoreFlags.isDataEnabled()) {
                    localDataSource.getClass();
                    if (100 > size) {
                        LinkedList rows = localDataRepository.loadEvents(fetchCount);
                        if (!rows.isEmpty()) {
                            CollectionUtils.addToCounter(Manager.stats.dataCounter, 1);
                        }
                        return rows;
                    }
                } else if (info.getType() == 2 &&
                        info.getPriority() == 3 &&
                        EventStoreFlags.isUnusedEnabled()) {
                    localUnusedSource.getClass();
                    if (100 > size) {
                        return localUnusedRepository.loadEvents(fetchCount);
                    }
                }
            }
        }

        return null;
    }
}
