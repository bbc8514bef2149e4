package ads.event.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scheduler.Scheduler;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ListenerEventManagerTest {

    /** The log side: records what arrives through the Binder. */
    static final class LogSide extends ListenerEventManager.Stub {
        final List<String> calls = new ArrayList<>();

        @Override
        public Map query(Uri uri, String[] projection, String selection, String[] args, String order) {
            calls.add("query " + uri + " " + Arrays.toString(projection) + " " + selection + " "
                    + Arrays.toString(args) + " " + order);
            Map<String, Object> result = new HashMap<>();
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
            calls.add("insert " + uri + " " + values.getAsString("name") + values.getAsString("tag")
                    + " " + values.getAsString("items"));
            return "row-1";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            calls.add("delete " + uri + " " + selection + " " + Arrays.toString(args));
            return 3;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            calls.add("update " + uri + " " + (values == null ? null : values.getAsString("k"))
                    + " " + selection);
            return 4;
        }
    }

    @Test
    public void proxyMarshalsEachCallToTheStub() throws Exception {
        LogSide stub = new LogSide();
        assertSame(stub, ListenerEventManager.Stub.asInterface(stub));
        assertNull(ListenerEventManager.Stub.asInterface(null));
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
        assertEquals(0, proxy.delete(null, null, null) - 3);

        assertEquals(Arrays.asList(
                "query content://log/events [id] a=? [1] id",
                "getType content://log/events",
                "insert content://log/events nnull null",
                "delete content://log/events a=? [2]",
                "update content://log/events v b",
                "delete null null null"), stub.calls);
    }

    @Test
    public void schedulerHandsLogWorkToTheLogSideThroughTheBinder() {
        LogSide stub = new LogSide();
        ListenerEventManager proxy = new ListenerEventManager.Stub.Proxy(stub);

        Scheduler.cleanup(proxy);
        Scheduler.instance.flush(proxy);
        Scheduler.logByName("show", proxy);
        Scheduler.logList(proxy, "click", Collections.singletonList("a"), true);
        Scheduler.cleanup(null);

        assertEquals(Arrays.asList(
                "delete content://ad_log_event/logClean null null",
                "update content://ad_log_event/logFlush null null",
                "insert content://ad_log_event/logName shownull null",
                "insert content://ad_log_event/logList nullclick [\"a\"]"), stub.calls);
    }
}
