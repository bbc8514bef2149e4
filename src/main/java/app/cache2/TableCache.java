/*
 * Persistent event queue on top of CacheStore: the buffer flushes into a table, and this class
 * counts, reads and deletes that table's rows. isAtLimit compares the row count with the queue
 * threshold. loadEvents reads rows newest first up to a limit, turns each into an Event stamped
 * with getEventType and getPriority, and deletes rows whose value is empty or not JSON.
 * removeEvents and deleteByIds delete rows through buildIdInClause and then call removeSentEvents,
 * so a pending flush does not insert the same payloads again.
 */
package app.cache2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ads.event.dispatch.EventDispatcher;

import app.eventqueue.Manager;
import app.events.Event;
import app.util2.HostConfig;

import database.Db;

import storage.Limits;

import org.json.JSONException;
import org.json.JSONObject;

import outcome.store.Config;

import payload.Payload;

import settings.Queue;

import text.StringUtils;

import util.logging.CollectionUtils;
import util.logging.Flusher;
import util.logging.LogReporter;

public class TableCache extends CacheStore {
    /**
     * Ids of rows that failed to parse in the current loadEvents call. The list is cleared before
     * reading and again after those rows are deleted.
     */
    public final ArrayList<String> failedIds = new ArrayList<>();
    public Queue config;

    public TableCache(Context context, Queue tableConfig) {
        super(context);
        this.config = tableConfig;
        // A null config is replaced by new Queue(1), so config starts non-null for instances built
        // here.
        if (tableConfig == null) {
            this.config = new Queue(1);
        }
    }

    @Override
    public String getTableName() {
        Config config = EventDispatcher.getInstance().config;
        return config != null ? config.getDefaultTableName() : null;
    }

    public final boolean isAtLimit(int source) {
        if (this.config == null) {
            return false;
        } else {
            int count = 0;
            Cursor cursor = null;

            boolean result;
            try {
                // A failed or null query leaves count at 0, which reads as below the limit for any
                // positive threshold.
                cursor = Db.query(this.context, this.getTableName(), new String[]{"count(1)"}, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }

            }

            this.getTableName();
            LogReporter.reportLogBatch();
            // Example with threshold 50 and 3 rows: in immediate mode, source 1 gives true (3 >=
            // 1), while source 3 gives false (3 < 50).
            if (Flusher.isImmediateMode() && (source == 1 || source == 2)) {
                result = count >= 1;
            } else {
                result = count >= this.config.threshold;
            }

            return result;
        }
    }

    public final void removeEvents(List<Payload> events) {
        if (events != null && events.size() != 0) {
            LinkedList<String> eventIds = new LinkedList<>();
            for(Payload payload : events) {
                // A null local id is joined into the clause by TextUtils.join as the text null.
                eventIds.add(payload.getLocalId());
                Flusher.onEventRemoved(payload);
            }

            this.getTableName();
            eventIds.size();
            LogReporter.reportLogName();

            // The rows are deleted first and the buffered copies second, so neither the table nor
            // a pending flush keeps these events.
            String sql = "DELETE FROM " + this.getTableName() + " WHERE " + buildIdInClause(eventIds);
            Db.exec(this.context, sql);
            this.removeSentEvents(eventIds);
        }
    }

    public static String buildIdInClause(AbstractList<String> eventIds) {
        // Ids are split into chunks of at most 1000, joined with OR. For 2500 ids, batchCount is 2
        // + 1 = 3, with chunks 0–999, 1000–1999 and 2000–2499.
        int batchSize = 1000;
        int maxClauses = Math.min(batchSize, 1000);
        int totalSize = eventIds.size();
        int batchCount = totalSize % maxClauses == 0 ? totalSize / maxClauses : totalSize / maxClauses + 1;
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < batchCount; ++i) {
            int fromIndex = i * maxClauses;
            int toIndex = Math.min(fromIndex + maxClauses, totalSize);
            ArrayList<String> escapedIds = new ArrayList<>();
            for (String id : eventIds.subList(fromIndex, toIndex)) {
                // quotes are doubled so an id cannot break out of the SQL literal
                escapedIds.add(id != null ? id.replace("'", "''") : null);
            }
            // Joining with "','" inside the surrounding "('" and "')" gives a quoted list, so ids
            // a and b become id IN ('a','b').
            String subList = TextUtils.join("','", escapedIds);
            if (TextUtils.isEmpty(subList)) {
                subList = "";
            }

            if (i != 0) {
                sb.append(" OR ");
            }

            sb.append("id").append(" IN ").append("('").append(subList).append("')");
        }

        String result = sb.toString();
        String fallback = HostConfig.concatStrings("id", " IN ", "('')");
        // An empty id list gives batchCount 0 and an empty string, so a fallback clause is used
        // and the DELETE is never left without a WHERE condition.
        if (TextUtils.isEmpty(result)) {
            result = fallback;
        }

        return result;
    }

    public final AbstractList<Event> loadDefaultEvents() {
        // A null config yields an empty list; otherwise at most 100 is passed on as the requested
        // limit.
        return (AbstractList<Event>)(this.config == null ? new ArrayList() : this.loadEvents(100));
    }

    public final LinkedList<Event> loadEvents(int limit) {
        // When the limit from Limits.rowLimit is not positive, orderBy stays null and every row is
        // read in the query's default order.
        long queueLimit = Limits.rowLimit(limit, this.context);
        this.getTableName();
        LogReporter.reportLogBatch();
        String orderBy = null;
        if (queueLimit > 0L && !TextUtils.isEmpty("_id")) {
            // The orderBy text carries both the sort and the limit, so only the newest rows by _id
            // are read.
            orderBy = StringUtils.concat("_id DESC limit ", queueLimit);
        }

        LinkedList list = new LinkedList();
        // Cleared before reading, so only this load's failures get deleted.
        this.failedIds.clear();
        Cursor cursor = Db.query(this.context, this.getTableName(), new String[]{"id", "value", "encrypt"}, orderBy);
        if (cursor != null) {
            try {
                k_2 adSource = EventDispatcher.getInstance().adSource;

                while(cursor.moveToNext()) {
                    String id = null;
                    try {
                        id = cursor.getString(cursor.getColumnIndex("id"));
                        String value = cursor.getString(cursor.getColumnIndex("value"));
                        int encrypt = cursor.getInt(cursor.getColumnIndex("encrypt"));
                        // Rows flagged with encrypt 1 are passed through adSource before parsing;
                        // all other rows are parsed as stored.
                        String decrypted = encrypt == 1 ? adSource.a(value) : value;
                        if (TextUtils.isEmpty(decrypted)) {
                            LogReporter.reportLog();
                            // An empty value is recorded so the row is deleted once the cursor
                            // closes.
                            this.failedIds.add(id);
                        } else {
                            JSONObject json = new JSONObject(decrypted);
                            Event adEvent = new Event(id, json);
                            adEvent.type = this.getEventType();
                            adEvent.priority = this.getPriority();
                            Flusher.fillEvent(json, adEvent);
                            list.add(adEvent);
                        }
                    } catch (JSONException e) {
                        // A value that is not JSON is deleted like an empty one.
                        this.failedIds.add(id);
                    } catch (Throwable e) {
                        // Any other failure is only reported. Unlike a parse failure, the row
                        // stays in the table and is read again on the next load.
                        e.getMessage();

                        LogReporter.reportLogTimed();
                    }
                }
            } finally {
                try {
                    cursor.close();
                    // Runs in finally after the cursor closes, so failed rows are deleted even if
                    // the loop throws. Exceptions from closing or deleting are ignored.
                    if (!this.failedIds.isEmpty()) {
                        deleteByIds(this.failedIds);
                        this.failedIds.clear();
                    }
                } catch (Exception e) {
                }
            }
        }

        this.getTableName();
        list.size();
        LogReporter.reportLogBatch();

        return list;
    }

    public final void deleteByIds(ArrayList<String> failedIds) {
        this.getTableName();
        failedIds.size();
        LogReporter.reportLogName();

        String sql = "DELETE FROM " + this.getTableName() + " WHERE " + buildIdInClause(failedIds);
        Db.exec(this.context, sql);
        // The number of deleted rows is added to the shared deletedEvents counter.
        CollectionUtils.addToCounter(Manager.stats.deletedEvents, failedIds.size());
        this.removeSentEvents(failedIds);
    }

    /**
     * Priority stamped on loaded events. The subclasses shown raise it to 3.
     */
    public byte getPriority() {
        return 2;
    }

    /**
     * Event type stamped on loaded events as Event.type; 0 here, while the subclasses shown return 1
     * and 2.
     */
    public byte getEventType() {
        return 0;
    }
}
