package callbacks;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Collections;

import encoding.PayloadEncoding;
import events.DeliveryContext;
import events.PendingEvent;
import locking.LockTimeoutException;
import persistence.SqlEventStore;
import persistence.StoreConfig;
import priority.PriorityCodes.Priority;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkCallbacksTest {
    private Object[] heard;
    private final b_2 listener = new b_2() {
        @Override
        public void event(String name, Object... values) {
            heard = new Object[]{name, values};
        }
    };

    private void heard(String name, Object... values) {
        assertEquals(name, heard[0]);
        assertArrayEquals(values, (Object[]) heard[1]);
    }

    @Test
    public void eachKindReachesItsTarget() {
        b_2.a_2 t = new b_2.a_2();
        Exception e = new Exception();
        an.e_2 p = new an.e_2();
        com.applovin.exoplayer2.ak meta = new com.applovin.exoplayer2.ak();
        m_2 flags = new m_2();
        new ConsumerCallback(t, 0).invoke(listener);
        heard("o", t);
        new ComposedCallback(t, p, null, 3).invoke(listener);
        heard("r", t, 3, p, null);
        new ErrorCallback(0, t, e).invoke(listener);
        heard("catch_", t, e);
        new TransactionCallback(t, e).invoke(listener);
        heard("public_", t, e);
        new RetryCallback(7, 0, t).invoke(listener);
        heard("k", t, 7);
        new ResultCallback(t).invoke(listener);
        heard("for_", t);
        new SideSheetStateCallback(t, 4).invoke(listener);
        heard("this_", t, 4);
        new ListenerCallback(0, t, meta).invoke(listener);
        heard("s", t, meta);
        new Registry().invoke(listener, flags);
        heard("u", flags);
        a_2 collector = new a_2();
        new DebuggerCallback(collector, new an()).invoke(listener, flags);
        assertEquals("protected_", collector.lastCall[0]);
        MaxDebuggerAdUnitWaterfallsListActivity screen = new MaxDebuggerAdUnitWaterfallsListActivity();
        com.applovin.impl.mediation.debugger.b.a.a_2 unit = new com.applovin.impl.mediation.debugger.b.a.a_2();
        new DebuggerCallback(unit, new com.applovin.impl.sdk.n_2()).onActivityCreated(screen);
        assertSame(unit, screen.adUnit);
        player.PlayerInfo info = new player.PlayerInfo();
        Object[] got = new Object[1];
        new ConsumerCallback(info, 1).invoke((player.PlayerEvents.Listener) i -> got[0] = i);
        assertSame(info, got[0]);
        // The other kinds only require an analytics listener.
        assertThrows(NullPointerException.class, () -> new RetryCallback(0, 1, null).invoke(null));
    }

    @Test
    public void persistsAnEventChunkedAndAnswersPendingAndFull() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER,"
                + " next_request_ms INTEGER, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT,"
                + " timestamp_ms INTEGER, uptime_ms INTEGER, payload BLOB, code INTEGER, num_attempts INTEGER,"
                + " payload_encoding TEXT, inline BOOLEAN)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER, bytes BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
        SqlEventStore store = new SqlEventStore(db, new StoreConfig(10_000_000L, 4));
        DeliveryContext context = new DeliveryContext("cct", Priority.HIGHEST, new byte[]{1});
        assertEquals(false, new TransactionCallback(store, context).apply(db));
        PendingEvent event = new PendingEvent("t", new PendingEvent.Payload(new PayloadEncoding("json"),
                "0123456789".getBytes()), 5L, 6L, 9, Collections.singletonMap("k", "v"));
        long id = (Long) new ApplovinShowListener(store, context, event).apply(db);
        assertEquals(true, new TransactionCallback(store, context).apply(db));
        Cursor c = db.rawQuery("SELECT inline || length(payload) || (SELECT group_concat(sequence_num || bytes, '|')"
                + " FROM event_payloads) || (SELECT name || value FROM event_metadata) FROM events WHERE _id = " + id, null);
        c.moveToNext();
        // Not inline, an empty payload, three chunks of at most 4 bytes, one metadata row.
        assertEquals("0010123|24567|389kv", c.getString(0));
        c.close();
        // The context row is reused; a store at its limit takes nothing.
        new ApplovinShowListener(store, context, event).apply(db);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(-1L, new ApplovinShowListener(new SqlEventStore(db, new StoreConfig(1, 4)), context, event).apply(db));
        assertEquals(false, new TransactionCallback(store, new DeliveryContext("x", Priority.DEFAULT, null)).apply(db));
        db.close();
        Exception cause = new Exception();
        LockTimeoutException e = assertThrows(LockTimeoutException.class, () -> new Registry().apply(cause));
        assertSame(cause, e.getCause());
    }

    @Test
    public void sideSheetSetStateSettlesOrSetsAndRefusesDraggingAndSettling() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        assertTrue(new SideSheetStateCallback(sheet, 3).perform(null));
        assertEquals(3, sheet.state);
        assertNull(sheet.settledView);
        View view = new View(RuntimeEnvironment.getApplication());
        sheet.throw_ = new WeakReference<>(view);
        new SideSheetStateCallback(sheet, 5).perform(null);
        assertSame(view, sheet.settledView);
        assertEquals(5, sheet.state);
        assertEquals("STATE_DRAGGING should not be set externally.", assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateCallback(sheet, 1).perform(null)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateCallback(sheet, 2).perform(null));
    }
}
