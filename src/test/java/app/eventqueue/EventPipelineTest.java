/*
 * Robolectric tests for the event queue and dispatch pipeline. The first checks the order in which
 * Manager's queue polls events and what Event.toJsonString writes. The second points the
 * EventDispatcher singleton at an inline executor and a recording uploader, then follows events
 * through dispatch, the worker thread, flush, a stats report and worker shutdown. The dispatcher,
 * Manager.instance and Manager.stats are shared static state, so each assertion depends on the
 * calls before it.
 */
package app.eventqueue;

import static org.junit.Assert.*;

import ads.event.dispatch.EventDispatcher;
import app.events.Event;
import app.events.EventData;
import com.bytedance.sdk.openadsdk.d.p.k_2;
import eventthread.EventWorker;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import payload.Payload;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventPipelineTest {

    /**
     * The event's data reports key as its timestamp and second as its sent time, builds an empty
     * JSON body, and the priority is stored as a byte.
     */
    private static Event event(String id, int priority, long key, long second) {
        Event e = new Event(id, new EventData() {
            @Override public long getSentTime() { return second; }
            @Override public JSONObject buildEventJson(String eventId) { return new JSONObject(); }
            @Override public long getTimestamp() { return key; }
        });
        e.priority = (byte) priority;
        return e;
    }

    @Test
    public void queueOrderAndEventJson() throws Exception {
        Manager manager = new Manager();
        // Expected poll order: priority 0 comes first. Among priority 1, timestamp 5 beats 9, and
        // the two timestamp-5 events are split by sent time, 2 before 7.
        for (Event e : new Event[]{event("late", 1, 9, 0), event("second", 1, 5, 7), event("first", 1, 5, 2), event("urgent", 0, 100, 0)}) {
            manager.queue.add(e);
        }
        String order = "";
        while (!manager.queue.isEmpty()) {
            order += manager.queue.poll().getLocalId() + " ";
        }
        assertEquals("urgent first second late ", order);

        JSONObject json = new JSONObject(event("id-1", 2, 1, 1).toJsonString());
        assertEquals("id-1", json.getString("localId"));
        assertEquals(2, json.getInt("priority"));
        // The body comes from the data's empty JSON object, so "event" has no fields.
        assertEquals(0, json.getJSONObject("event").length());
    }

    @Test
    public void workerStartsDispatchesReportsAndStops() throws Exception {
        List<Payload> uploaded = new ArrayList<>();
        JSONObject[] report = new JSONObject[1];
        // Tasks run on the calling thread, so flushes and reports finish before the next
        // assertion; a report JSON is captured and turned into a priority 4 event.
        k_2 source = new k_2() {
            @Override public Executor a() { return Runnable::run; }
            @Override public boolean l() { return true; }
            @Override public Object a(JSONObject json) {
                report[0] = json;
                return event("report", 4, 1, 1);
            }
        };
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.adSource = source;
        dispatcher.appContext = RuntimeEnvironment.getApplication();
        dispatcher.uploader = (payloads, callback) -> uploaded.addAll(payloads);
        Manager manager = Manager.instance;
        Event debug = event("debug", 4, 1, 1);
        EventDispatcher.dispatch(debug); // starts the worker; priority 4 goes out at once
        EventWorker worker = manager.worker;
        assertTrue(worker.isAlive());
        assertSame(debug, uploaded.get(0));
        EventDispatcher.dispatch(event("normal", 1, 1, 1));
        // The priority 1 event stays queued, so only the debug event has been uploaded.
        assertEquals(1, uploaded.size());
        EventDispatcher.flush(); // on the main thread: a FlushTask on the source's executor
        assertEquals("normal", uploaded.get(1).getLocalId());

        // Seeded counters: a cost of 500 over 4 saves gives the 125.0 average asserted below.
        Manager.stats.saveSuccessCount.set(4);
        Manager.stats.createSaveCostTs.set(500);
        Manager.stats.sdkSendSuccessCount.set(3);
        manager.reportStats(source, 7);
        assertEquals(125.0, report[0].getDouble("create_save_cost_ts_avg"), 0.001);
        assertEquals(7, report[0].getLong("sdk_event_index"));
        assertEquals("report", uploaded.get(2).getLocalId());
        // The report resets saveSuccessCount to 0 but leaves sdkSendSuccessCount at 3.
        assertEquals(0, Manager.stats.saveSuccessCount.get());
        assertEquals(3, Manager.stats.sdkSendSuccessCount.get()); // kept

        // stopWorker drops the manager's reference at once; the thread itself gets up to 5 s to
        // end.
        manager.stopWorker();
        assertNull(manager.worker);
        worker.join(5000);
        assertFalse(worker.isAlive());
    }
}
