/*
 * Buffers payloads in memory and writes them in batches to the database table that the subclass
 * names through getTableName. addEvent queues a payload and calls scheduleFlush, which posts
 * flushTask with a delay on a handler thread shared through InitThreadHolder. flushTask takes a
 * snapshot of the buffer under the instance lock, empties it, clears the scheduled flag, and then
 * inserts the snapshot outside the lock. removeSentEvents drops buffered payloads by local id so
 * that a later flush does not insert them.
 */
package app.cache2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import database.EventDatabase;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import payload.Payload;

import threading.InitThreadHolder;

import util.logging.LogReporter;

public abstract class CacheStore {
    public final Context context;
    /**
     * Payloads waiting for the next flush. Every access holds this instance's monitor: addEvent
     * and removeSentEvents are synchronized, and flushTask locks on the store.
     */
    public final ArrayList<Payload> pendingEvents = new ArrayList();
    /**
     * True while flushTask is posted but has not yet run. Several addEvent calls within the delay
     * therefore end up in one insert instead of posting several tasks.
     */
    public boolean scheduled = false;
    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            ArrayList events;
            synchronized (CacheStore.this) {
                // Copying and clearing under the lock means payloads added during the insert start
                // a new batch, so none are lost or written twice.
                events = new ArrayList(CacheStore.this.pendingEvents);
                CacheStore.this.pendingEvents.clear();
                // Reset inside the same lock as the snapshot, so an addEvent that arrives after
                // the snapshot schedules a fresh flush.
                CacheStore.this.scheduled = false;
            }

            String tableName = CacheStore.this.getTableName();
            // With no table name the snapshot is discarded. The buffer is already cleared, so
            // those payloads are not written.
            if (!TextUtils.isEmpty(tableName)) {
                try {
                    EventDatabase.get(CacheStore.this.context).writer.insertEvents(tableName, events);
                } catch (Throwable e) {
                    LogReporter.reportLog();
                }

            }
        }
    };

    public abstract String getTableName();

    public CacheStore(Context context) {
        this.context = context;
    }

    /**
     * Payloads without JSON or without a local id are dropped silently.
     */
    public final synchronized void addEvent(Payload payload) {
        if (payload.getJson() != null && !TextUtils.isEmpty(payload.getLocalId())) {
            this.pendingEvents.add(payload);
            // Runs with the instance lock held, so the scheduled check in scheduleFlush pairs with
            // the reset in flushTask under the same lock.
            this.scheduleFlush();
        }

    }

    /**
     * Removes buffered payloads whose local id matches a given id, so a later flush does not write
     * them again. Null entries are skipped.
     */
    public final synchronized void removeSentEvents(AbstractList<String> eventIds) {
        // A null or empty id list removes nothing.
        if (eventIds != null && !eventIds.isEmpty()) {
            try {
                Iterator<Payload> iterator = this.pendingEvents.iterator();

                while(true) {
                    Payload payload;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        payload = iterator.next();
                    } while(payload == null);

                    String localId = payload.getLocalId();
                    // The id list is searched once for each buffered payload, so the cost grows
                    // with buffer size times id count.
                    if (!TextUtils.isEmpty(localId) && eventIds.contains(localId)) {
                        iterator.remove();
                    }
                }
            } catch (Throwable e) {
                // Any exception ends the scan after being reported, and payloads not yet visited
                // stay buffered.
                this.getTableName();
                e.getMessage();
                LogReporter.reportNewLog();
            }
        }

    }

    public final void scheduleFlush() {
        if (!this.scheduled) {
            // Double-checked under the class lock, so stores that hold different instance locks
            // still create only one handler thread. A thread that has died is replaced.
            if (InitThreadHolder.thread == null || !InitThreadHolder.thread.isAlive()) {
                synchronized (InitThreadHolder.class) {
                    if (InitThreadHolder.thread == null || !InitThreadHolder.thread.isAlive()) {
                        InitThreadHolder.thread = new HandlerThread("csj_init_handle", -1);
                        InitThreadHolder.thread.start();
                        InitThreadHolder.handler = new Handler(InitThreadHolder.thread.getLooper());
                    }
                }
            } else if (InitThreadHolder.handler == null) {
                // The thread is alive but has no handler yet, so a handler is created on its
                // looper.
                synchronized (InitThreadHolder.class) {
                    if (InitThreadHolder.handler == null) {
                        InitThreadHolder.handler = new Handler(InitThreadHolder.thread.getLooper());
                    }
                }
            }

            // A non-positive delay is replaced by 3000 ms and written back to the shared field, so
            // later stores use it too.
            if (InitThreadHolder.delayMillis <= 0) {
                InitThreadHolder.delayMillis = 3000;
            }
            InitThreadHolder.handler.postDelayed(this.flushTask, InitThreadHolder.delayMillis);
            this.scheduled = true;
        }
    }
}
