/*
 * Robolectric tests for the SQLite-backed event stores. MainCache and IndirectEventStore keep
 * added events in pendingEvents and write them to their tables in a batch posted to the
 * InitThreadHolder looper after a delay, so flushBatch advances that looper to run it; loading,
 * deleting and counting then act on the tables. Further tests cover how removal and adding
 * interleave across threads and how id lists become SQL IN clauses.
 */
package app.cache2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.event.dispatch.EventDispatcher;
import android.content.Context;
import app.eventqueue.Manager;
import app.events.Event;
import com.bytedance.sdk.openadsdk.d.p.k_2;
import core.Services;
import database.Db;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import settings.Queue;
import tables.TableNames;
import threading.InitThreadHolder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CacheStoresTest {

    private static Event event(String id) throws Exception {
        return new Event(id, new JSONObject().put("n", id));
    }

    private static void flushBatch() {
        // idleFor runs every task due within 3000 ms of looper time, including the delayed batch
        // write.
        shadowOf(InitThreadHolder.thread.getLooper()).idleFor(Duration.ofMillis(3000));
    }

    @Test
    public void eventsAreBatchedIntoSqliteThenReadCountedAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Services.get().tables = new TableNames("main_events", "alt_events", "events");
        EventDispatcher.getInstance().adSource = new k_2() {
            @Override public boolean e() { return true; } // counters move
        };
        EventDispatcher.getInstance().config = new outcome.store.Config("events2", "indirect", "direct");
        // The deleted-events counter is shared, so the test checks the increase from this
        // baseline.
        long deleted = Manager.stats.deletedEvents.get();

        MainCache main = new MainCache(context, new Queue(2));
        main.addEvent(event("a"));
        main.addEvent(event("b"));
        main.addEvent(new Event("no-json", (JSONObject) null)); // dropped
        assertFalse(main.isCountAtLeast(1)); // nothing written before the delay
        flushBatch();
        assertTrue(main.isCountAtLeast(2));
        // A row with an empty value is inserted directly, bypassing addEvent, so loadRows meets it
        // and removes it.
        Db.exec(context, "INSERT INTO main_events (id, value, encrypt) VALUES ('empty', '', 0)");
        LinkedList<Event> rows = main.loadRows(10);
        assertEquals("b", rows.get(0).getLocalId()); // newest first
        assertEquals(1, rows.get(0).getPriority());
        assertEquals(0, rows.get(0).getType());
        assertEquals(deleted + 1, Manager.stats.deletedEvents.get()); // the empty row went
        // Deleting the older event a leaves only b in the table.
        main.deleteEntries(new ArrayList<>(Arrays.asList(rows.get(1))));
        assertEquals(1, main.loadRows(10).size());

        IndirectEventStore indirect = new IndirectEventStore(context, new Queue(5));
        indirect.addEvent(event("x"));
        flushBatch();
        // y is added after the flush, so it stays in pendingEvents while x is in the table.
        indirect.addEvent(event("y"));
        assertFalse(indirect.isAtLimit(0));
        LinkedList<Event> loaded = indirect.loadEvents(10);
        assertEquals(3, loaded.get(0).priority);
        // Indirect events load with priority 3 and type 1, where main rows have 1 and 0.
        assertEquals(1, loaded.get(0).type);
        // removed from the table and from the pending buffer
        indirect.removeEvents(new ArrayList<>(Arrays.asList(loaded.get(0), indirect.pendingEvents.get(0))));
        assertTrue(indirect.pendingEvents.isEmpty());
        assertEquals(0, indirect.loadEvents(10).size());
    }

    @Test
    public void removalHoldsOffAnAddFromAnotherThread() throws Exception {
        MainCache main = new MainCache(RuntimeEnvironment.getApplication(), new Queue(2));
        main.scheduled = true; // no flush is posted
        main.pendingEvents.add(event("a"));
        main.pendingEvents.add(event("b"));
        CountDownLatch inLoop = new CountDownLatch(1), go = new CountDownLatch(1);
        // contains is the hook that pauses removeSentEvents inside its loop: it signals inLoop,
        // then waits for go for at most two seconds.
        ArrayList<String> ids = new ArrayList<String>(Arrays.asList("a", "b")) {
            @Override public boolean contains(Object o) {
                inLoop.countDown();
                try { go.await(2, TimeUnit.SECONDS); } catch (InterruptedException e) { }
                return super.contains(o);
            }
        };
        Thread remover = new Thread(() -> main.removeSentEvents(ids));
        remover.start();
        inLoop.await();
        Thread adder = new Thread(() -> { try { main.addEvent(event("c")); } catch (Exception e) { } });
        adder.start();
        // The adder gets 300 ms while removal is paused, and the later join waits for it to finish
        // once removal resumes.
        adder.join(300);
        go.countDown();
        remover.join();
        adder.join();
        assertEquals(1, main.pendingEvents.size()); // a and b removed, c kept
    }

    @Test
    public void idInClauseIsSplitIntoGroupsOfAThousand() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 2500; i++) {
            ids.add("e" + i);
        }
        // Both builders split 2500 ids into groups of 1000, 1000 and 500, each in its own id IN
        // list, joined by OR.
        for (String clause : new String[]{SqlCache.buildInClause(new ArrayList<>(ids)), TableCache.buildIdInClause(new ArrayList<>(ids))}) {
            assertEquals(3, clause.split(" OR ").length);
            assertTrue(clause.contains("'e999') OR id IN ('e1000',") && clause.endsWith("'e2499')"));
        }
        // A single quote inside an id is doubled, as SQL string literals require.
        assertEquals("id IN ('it''s')", SqlCache.buildInClause(new ArrayList<>(Arrays.asList("it's"))));
        // An empty list still yields a clause, with one empty-string literal.
        assertEquals("id IN ('')", TableCache.buildIdInClause(new LinkedList<>()));
    }
}
