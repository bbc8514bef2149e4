/*
 * Tests callback classes that each report one named event with its arguments to a listener, a
 * SQLite event store that writes events with chunked payloads and reports pending work, and a side
 * sheet state setter. The listener field keeps the last event as text, so the output of several
 * callbacks can be compared as one string.
 */
package callbacks;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.applovin.exoplayer2.a.*;
import com.applovin.exoplayer2.an;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import encoding.PayloadEncoding;
import events.*;
import locking.LockTimeoutException;
import persistence.*;
import priority.PriorityCodes.Priority;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkCallbacksTest {
    /**
     * The last event the listener heard, as its name followed by the argument array's text.
     */
    private String heard;
    private final b_2 listener = new b_2() {
        @Override
        public void event(String name, Object... values) {
            heard = name + Arrays.toString(values);
        }
    };

    @Test
    public void eachKindReachesItsTarget() {
        Exception e = new Exception("e");
        String s = "";
        // Every callback is invoked on the same listener and its recorded text is appended;
        // constructor values such as 3, 7, 4 and the exception appear among the event arguments.
        for (com.applovin.exoplayer2.l.p_2.a_2 c : new com.applovin.exoplayer2.l.p_2.a_2[]{new ConsumerCallback(null, 0),
                new ComposedCallback(null, null, null, 3), new ErrorCallback(0, null, e), new TransactionCallback(null, e),
                new RetryCallback(7, 0, null), new ResultCallback(null), new SideSheetStateCallback(null, 4),
                new ListenerCallback(0, null, null)}) {
            c.invoke(listener);
            s += heard;
        }
        assertEquals("o[null]r[null, 3, null, null]catch_[null, " + e + "]public_[null, " + e + "]k[null, 7]for_[null]"
                + "this_[null, 4]s[null, null]", s);
        // Registry reports its own event with a single null argument.
        new Registry().invoke(listener, null);
        assertEquals("u[null]", heard);
        a_2 collector = new a_2();
        // With a collector, DebuggerCallback records its call on the collector instead of the
        // listener.
        new DebuggerCallback(collector, new an()).invoke(listener, null);
        assertEquals("protected_", collector.lastCall[0]);
        MaxDebuggerAdUnitWaterfallsListActivity screen = new MaxDebuggerAdUnitWaterfallsListActivity();
        com.applovin.impl.sdk.n_2 sdk = new com.applovin.impl.sdk.n_2();
        // When the activity is created, the callback hands its sdk object to the screen.
        new DebuggerCallback(null, sdk).onActivityCreated(screen);
        assertSame(sdk, screen.sdk);
        Object[] got = new Object[1];
        player.PlayerInfo info = new player.PlayerInfo();
        // Kind 1 of ConsumerCallback passes its player info to a player listener instead of
        // reporting an event.
        new ConsumerCallback(info, 1).invoke((player.PlayerEvents.Listener) i -> got[0] = i);
        assertSame(info, got[0]);
        // The other kinds only require an analytics listener.
        assertThrows(NullPointerException.class, () -> new RetryCallback(0, 1, null).invoke(null));
    }

    @Test
    public void persistsAnEventChunkedAndAnswersPendingAndFull() {
        // An in-memory database holding just the four tables and the columns the store reads and
        // writes.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name, priority INTEGER,"
                + " next_request_ms, extras)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name, timestamp_ms,"
                + " uptime_ms, payload, code, num_attempts, payload_encoding, inline)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num, event_id, bytes)");
        db.execSQL("CREATE TABLE event_metadata (event_id, name, value)");
        // The second value caps each payload chunk at 4 bytes, so the 10-byte payload below is
        // split 4, 4 and 2.
        SqlEventStore store = new SqlEventStore(db, new StoreConfig(10_000_000L, 4));
        DeliveryContext context = new DeliveryContext("cct", Priority.HIGHEST, new byte[]{1});
        // With no event stored for this context yet, the pending check answers false.
        assertEquals(false, new TransactionCallback(store, context).apply(db));
        PendingEvent event = new PendingEvent("t", new PendingEvent.Payload(new PayloadEncoding("json"),
                "0123456789".getBytes()), 5L, 6L, 9, Map.of("k", "v"));
        // Persisting returns the new row id, and afterwards the same context has pending work.
        long id = (Long) new ApplovinShowListener(store, context, event).apply(db);
        assertEquals(true, new TransactionCallback(store, context).apply(db));
        // Joins the inline flag, the stored payload length, every chunk as its sequence number
        // followed by its bytes, and the metadata pair.
        Cursor c = db.rawQuery("SELECT inline || length(payload) || (SELECT group_concat(sequence_num || bytes, '|')"
                + " FROM event_payloads) || (SELECT name || value FROM event_metadata) FROM events WHERE _id = " + id, null);
        c.moveToNext();
        // Not inline, an empty payload, three chunks of at most 4 bytes, one metadata row.
        assertEquals("0010123|24567|389kv", c.getString(0));
        // The context row is reused; a store at its limit takes nothing.
        new ApplovinShowListener(store, context, event).apply(db);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        // With a limit of 1, the insert is refused and -1 is returned.
        assertEquals(-1L, new ApplovinShowListener(new SqlEventStore(db, new StoreConfig(1, 4)), context, event).apply(db));
        // A backend name with no stored events has nothing pending.
        assertEquals(false, new TransactionCallback(store, new DeliveryContext("x", Priority.DEFAULT, null)).apply(db));
        db.close();
        Exception cause = new Exception();
        // Registry.apply wraps the cause it is given in a LockTimeoutException.
        assertSame(cause, assertThrows(LockTimeoutException.class, () -> new Registry().apply(cause)).getCause());
    }

    @Test
    public void sideSheetSetStateSettlesOrSetsAndRefusesDraggingAndSettling() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        // With no tracked view, state 3 is applied directly and the call returns true.
        assertTrue(new SideSheetStateCallback(sheet, 3).perform(null));
        assertTrue(sheet.state == 3 && sheet.settledView == null);
        View view = new View(RuntimeEnvironment.getApplication());
        // Once the sheet holds a view reference, it reaches the new state by settling onto that
        // view.
        sheet.throw_ = new WeakReference<>(view);
        new SideSheetStateCallback(sheet, 5).perform(null);
        assertTrue(sheet.state == 5 && sheet.settledView == view);
        // State 1 (dragging) and state 2 (settling) are both refused with
        // IllegalArgumentException.
        assertEquals("STATE_DRAGGING should not be set externally.", assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateCallback(sheet, 1).perform(null)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateCallback(sheet, 2).perform(null));
    }
}
