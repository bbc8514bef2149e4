/*
 * Tests LocalOutcomeSources and RemoteOutcomeSources under Robolectric. Both read their stores
 * from the process-wide EventDispatcher singleton and the table names on Services, which setUp
 * refills before every test. fetchOutcomes picks a table from an event's type and priority bytes,
 * returns rows from it, and advances a static influence counter. A static flag decides whether the
 * session sources are built at all. removeContained prunes payloads whose ids appear in a list of
 * sent ids.
 */
package outcome.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import ads.event.dispatch.EventDispatcher;
import app.eventqueue.Manager;
import app.events.Event;
import com.bytedance.sdk.openadsdk.d.p.k_2;
import core.Services;
import database.EventDatabase;
import flags.EventStoreFlags;
import payload.Payload;
import settings.Queue;
import tables.TableNames;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OutcomeSourcesTest {
    private Context context;

    @Before
    public void setUp() {
        // The same application context is handed to the dispatcher and to EventDatabase in
        // store(), so rows written by the helper are the rows the sources read.
        context = RuntimeEnvironment.getApplication();
        // store() writes into o_main, and chooser(0, 1) reads from it; chooser(3, 2) reads the
        // o_alt table, which no test fills.
        Services.get().tables = new TableNames("o_main", "o_alt", "o_default");
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.appContext = context;
        // fetchOutcomes moves the influence counter only through this source, so the first test's
        // counter check depends on e() returning true here.
        dispatcher.adSource = new k_2() {
            @Override
            public boolean e() {
                return true; // counters move
            }
        };
        // o_indirect is the table chooser(1, 3) reads in the first test.
        dispatcher.config = new outcome.store.Config("o_default", "o_indirect", "o_direct");
        // The second test checks these four Queue objects by identity, so each field needs its own
        // instance.
        dispatcher.queue = new Queue(100);
        dispatcher.loadQueue = new Queue(100);
        dispatcher.retryQueue = new Queue(100);
        dispatcher.pendingQueue = new Queue(100);
    }

    /**
     * Builds one Event per id with JSON {"n": id} and inserts them all, in argument order, into
     * the named table of the database for the test context.
     */
    private void store(String table, String... ids) throws Exception {
        ArrayList<Payload> events = new ArrayList<>();
        for (String id : ids) {
            events.add(new Event(id, new JSONObject().put("n", id)));
        }
        EventDatabase.get(context).writer.insertEvents(table, events);
    }

    /**
     * An Event carrying only the type and priority bytes, with no id or payload; it serves purely
     * as the key that selects a store.
     */
    private static Event chooser(int type, int priority) {
        Event event = new Event();
        event.type = (byte) type;
        event.priority = (byte) priority;
        return event;
    }

    @Test
    public void fetchesFromTheStoreThatTypeAndPriorityChoose() throws Exception {
        store("o_main", "m1", "m2", "m3");
        store("o_indirect", "i1");
        LocalOutcomeSources sources = new LocalOutcomeSources();
        // Manager.stats is static and survives across tests, so only the rise from this baseline
        // is asserted.
        long counted = Manager.stats.influenceCounter.get();

        LinkedList rows = sources.fetchOutcomes(chooser(0, 1), 98);
        assertEquals(2, rows.size()); // 100 - 98
        // Of m1, m2 and m3 inserted in that order, the first row returned is m3, the last one
        // written.
        assertEquals("m3", ((Payload) rows.get(0)).getLocalId());
        assertEquals(counted + 1, Manager.stats.influenceCounter.get());

        // o_indirect holds the single row i1, and an offset of 0 returns it first.
        assertEquals("i1", ((Payload) sources.fetchOutcomes(chooser(1, 3), 0).get(0)).getLocalId());
        assertTrue(sources.fetchOutcomes(chooser(3, 2), 0).isEmpty()); // the alt table is empty
        // At offset 100 the result is null rather than an empty list.
        assertNull(sources.fetchOutcomes(chooser(0, 1), 100));
        // No store matches type 2 with priority 1, and that case also yields null instead of an
        // empty list.
        assertNull(sources.fetchOutcomes(chooser(2, 1), 0));
    }

    @Test
    public void storesFollowTheFlagsAndTheDispatcherQueues() {
        // EventStoreFlags.influenceEnabled is static; the finally block puts it back so the other
        // tests still see it on.
        try {
            EventStoreFlags.influenceEnabled = false;
            LocalOutcomeSources local = new LocalOutcomeSources();
            RemoteOutcomeSources remote = new RemoteOutcomeSources();
            // With the flag off, neither session source is created, and fetchOutcomes returns null
            // even for the type and priority that read o_main in the first test.
            assertNull(local.localSessionSource);
            assertNull(remote.remoteSessionSource);
            assertNull(local.fetchOutcomes(chooser(0, 1), 0));

            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // assertSame checks identity, not equality: pendingQueue is shared by the remote data
            // repository and the local data source, while retryQueue and queue each back one
            // remote repository.
            assertSame(dispatcher.pendingQueue, remote.remoteDataRepository.config);
            assertSame(dispatcher.pendingQueue, local.localDataSource);
            assertSame(dispatcher.retryQueue, remote.remoteUnusedRepository.config);
            assertSame(dispatcher.queue, remote.remoteNotificationRepository.config);
        } finally {
            EventStoreFlags.influenceEnabled = true;
        }
    }

    @Test
    public void dropsPayloadsAlreadySent() {
        // The list mixes an id that is in the sent list, a null entry, an empty id and an id that
        // was not sent.
        ArrayList<Payload> payloads = new ArrayList<>(Arrays.asList(
                new Event("a", (JSONObject) null), null, new Event("", (JSONObject) null),
                new Event("b", (JSONObject) null)));
        // Only "a" is removed; "x" matches nothing, and the null and empty-id entries stay. With
        // three entries left, the call returns true.
        assertTrue(LocalOutcomeSources.removeContained(payloads, new ArrayList<>(Arrays.asList("a", "x"))));
        assertEquals(3, payloads.size());
        assertEquals("b", payloads.get(2).getLocalId());

        // nothing sent: nothing dropped
        assertTrue(LocalOutcomeSources.removeContained(payloads, new ArrayList<>()));
        assertEquals(3, payloads.size());
        ArrayList<Payload> last = new ArrayList<>(Collections.singletonList(new Event("b", (JSONObject) null)));
        // Removing "b" empties this list, and here the result is false; after both earlier calls
        // entries remained and it was true.
        assertFalse(LocalOutcomeSources.removeContained(last, new ArrayList<>(Collections.singletonList("b"))));
    }
}
