/*
 * Robolectric tests for how events reach the uploader. Dispatch stamps each event, hands
 * priority-4 events on at once and holds the others for a flush; every 200th dispatch sends a
 * report and resets the counter; pending events flush in both single- and multi-process mode; and
 * the log URL is built from a base host. setUp wires the singleton dispatcher to a recording
 * uploader and to a source that runs work inline, so each hand-off shows up in the uploaded list
 * before the call returns. The singleton and the static stats outlive each test, so setUp resets
 * the counter and tearDown stops the worker and clears the source.
 */
package ads.event.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import app.analytics.EventLogger;
import app.eventqueue.Manager;
import app.events.Event;
import app.analytics.AdLogHost;
import payload.Payload;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventDispatcherTest {

    /**
     * Every payload the uploader lambda receives, in arrival order; tests index into it to check
     * which payload went out first.
     */
    private final List<Object> uploaded = new ArrayList<>();
    /**
     * Its e() returns true, its a() executor runs each task on the calling thread, and
     * a(JSONObject) wraps a report in an Event with local id "report", which the cache-cleaning
     * test reads back.
     */
    private final k_2 source = new k_2() {
        @Override public boolean e() { return true; }
        @Override public Executor a() { return Runnable::run; }
        @Override public Object a(JSONObject report) { return new Event("report", report); }
    };

    @Before
    public void setUp() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.appContext = RuntimeEnvironment.getApplication();
        dispatcher.adSource = source;
        // False selects the single-process path; the pending-events test switches it on to cover
        // the multi-process path.
        dispatcher.enabled = false;
        // The callback is never invoked; the lambda only records the list it is given.
        dispatcher.uploader = (payloads, callback) -> uploaded.addAll(payloads);
        // The counter is static, so without this reset the 200-event threshold would count
        // dispatches from earlier tests.
        Manager.stats.dispatchEventCount.set(0);
    }

    @After
    public void tearDown() {
        // Stops the manager's worker and clears the singleton's source so neither carries over
        // into the next test.
        Manager.instance.stopWorker();
        EventDispatcher.getInstance().adSource = null;
    }

    /**
     * The priority is narrowed to a byte; the tests only use 2 and 4.
     */
    private static Event event(String id, int priority) {
        Event event = new Event(id, new JSONObject());
        event.priority = (byte) priority;
        return event;
    }

    @Test
    public void dispatchStampsEventsAndHandsOnPriorityFourAtOnceOthersOnFlush() {
        Event urgent = event("urgent", 4);
        EventDispatcher.dispatch(urgent);
        // The timestamp is assigned during dispatch, since the event is built without one.
        assertTrue(urgent.timestamp > 0);
        assertEquals(1, uploaded.size());
        assertSame(urgent, uploaded.get(0));

        Event normal = event("normal", 2);
        EventDispatcher.dispatch(normal);
        // Priority 2 stays queued, so the count is still 1 until flush() hands it on.
        assertEquals(1, uploaded.size());

        EventDispatcher.flush();
        assertEquals(2, uploaded.size());
        assertSame(normal, uploaded.get(1));
    }

    @Test
    public void everyTwoHundredthEventCleansTheCacheWithAStatsReport() throws Exception {
        // Dispatches events 1 to 199, one short of the threshold, so nothing has gone out yet.
        for (int i = 1; i < 200; i++) {
            EventDispatcher.dispatch(event("e" + i, 2));
        }
        assertEquals(199, Manager.stats.dispatchEventCount.get());
        assertEquals(0, uploaded.size());

        EventDispatcher.dispatch(event("e200", 2));

        // Reaching 200 resets the counter to 0, and 200 uploads are one report plus the 199 queued
        // events.
        assertEquals(0, Manager.stats.dispatchEventCount.get());
        // The report goes out at once, before the 200th event is queued, with the 199 waiting.
        assertEquals(200, uploaded.size());
        // The report sits at index 0 because it is uploaded ahead of the queued events.
        Payload report = (Payload) uploaded.get(0);
        assertEquals("report", report.getLocalId());
        assertTrue(report.getJson().has("sdk_event_index"));
    }

    @Test
    public void pendingEventsFlushThroughTheManagerInTheMainProcess() {
        EventDispatcher.dispatch(event("pending", 2));
        // With enabled still false, this is the single-process flush.
        DispatchUtils.dispatchPending();
        assertEquals(1, uploaded.size());

        // Multi-process: the main process flushes its own manager.
        EventDispatcher.getInstance().enabled = true;
        EventDispatcher.dispatch(event("pending2", 2));
        DispatchUtils.dispatchPending();
        assertEquals(2, uploaded.size());

        // Without a source, dispatchPending uploads nothing more and leaves the dispatcher idle.
        EventDispatcher.getInstance().adSource = null;
        DispatchUtils.dispatchPending();
        assertTrue(DispatchUtils.isIdle());
        assertEquals(2, uploaded.size());
    }

    @Test
    public void logEndpointIsTheHostBaseAddressPlusAdLogEvent() {
        // The base has no trailing slash; the expected URL appends "/ad_log_event/".
        AdLogHost.baseUrl = "https://log.host.test";
        assertEquals("https://log.host.test/ad_log_event/", EventLogger.getLogEventUrl());
    }

    /** The log side: records what arrives through the Binder. */
    static final class LogSide extends ListenerEventManager.Stub {
        /**
         * Each method appends one line built from its arguments, so the test can compare the exact
         * values and their order after they pass through the proxy.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public Map query(Uri uri, String[] projection, String selection, String[] args, String order) {
            calls.add("query " + uri + " " + Arrays.toString(projection) + " " + selection + " "
                    + Arrays.toString(args) + " " + order);
            Map<String, Object> result = new HashMap<>();
            // Each method returns a distinct fixed value (count 2, the type string, "row-1", 3,
            // 4), so each result shows which call it came back from.
            result.put("count", 2);
            return result;
        }

        @Override
        public String getType(Uri uri) {
            calls.add("getType " + uri);
            return "vnd.log/event";
        }

        @Override
        public String insert(Uri uri, ContentValues values) {
            calls.add("insert " + uri + " " + values.getAsString("name"));
            return "row-1";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            calls.add("delete " + uri + " " + selection + " " + Arrays.toString(args));
            return 3;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // A null ContentValues is recorded as "null" instead of being read.
            calls.add("update " + uri + " " + (values == null ? null : values.getAsString("k"))
                    + " " + selection);
            return 4;
        }
    }

    @Test
    public void proxyMarshalsEachCallToTheStub() throws Exception {
        LogSide stub = new LogSide();
        // asInterface returns the same local object when given a stub, and null for null.
        assertSame(stub, ListenerEventManager.Stub.asInterface(stub));
        assertNull(ListenerEventManager.Stub.asInterface(null));
        // The proxy takes the stub itself as its binder, so, in the AIDL pattern, every call is
        // written to a parcel and read back by the stub's transaction handling in the same
        // process.
        ListenerEventManager proxy = new ListenerEventManager.Stub.Proxy(stub);
        Uri uri = Uri.parse("content://log/events");
        ContentValues values = new ContentValues();
        values.put("name", "n");
        ContentValues update = new ContentValues();
        update.put("k", "v");

        assertEquals(2, proxy.query(uri, new String[]{"id"}, "a=?", new String[]{"1"}, "id").get("count"));
        assertEquals("vnd.log/event", proxy.getType(uri));
        assertEquals("row-1", proxy.insert(uri, values));
        assertEquals(3, proxy.delete(uri, "a=?", new String[]{"2"}));
        assertEquals(4, proxy.update(uri, update, "b", null));
        // All-null arguments still reach delete, which returns 3, so the difference is 0; the stub
        // records them as "delete null null null".
        assertEquals(0, proxy.delete(null, null, null) - 3);

        // Arrays appear as rendered by Arrays.toString, and the list order must match the call
        // order above.
        assertEquals(Arrays.asList(
                "query content://log/events [id] a=? [1] id",
                "getType content://log/events",
                "insert content://log/events n",
                "delete content://log/events a=? [2]",
                "update content://log/events v b",
                "delete null null null"), stub.calls);
    }
}
