package callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.an;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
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
import priority.PriorityCodes;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkCallbacksTest {
    private Object[] heard;
    private final b_2 listener = new b_2() {
        @Override
        public void event(String name, Object... values) {
            heard = new Object[values.length + 1];
            heard[0] = name;
            System.arraycopy(values, 0, heard, 1, values.length);
        }
    };

    @Test
    public void eachKindCallsTheAnalyticsListener() {
        b_2.a_2 time = new b_2.a_2();
        Exception error = new Exception();
        an.e_2 a = new an.e_2(), b = new an.e_2();
        new ConsumerCallback(time, 0).invoke(listener);
        assertArrayEquals(new Object[]{"o", time}, heard);
        new ComposedCallback(time, a, b, 3).invoke(listener);
        assertArrayEquals(new Object[]{"r", time, 3, a, b}, heard);
        new ErrorCallback(0, time, error).invoke(listener);
        assertArrayEquals(new Object[]{"catch_", time, error}, heard);
        new TransactionCallback(time, error).invoke(listener);
        assertArrayEquals(new Object[]{"public_", time, error}, heard);
        new RetryCallback(7, 0, time).invoke(listener);
        assertArrayEquals(new Object[]{"k", time, 7}, heard);
        new ResultCallback(time).invoke(listener);
        assertArrayEquals(new Object[]{"for_", time}, heard);
        new SideSheetStateCallback(time, 4).invoke(listener);
        assertArrayEquals(new Object[]{"this_", time, 4}, heard);
        // Any other kind only requires an AnalyticsListener: a null one throws.
        new ErrorCallback(1, null, null).invoke(new AnalyticsListener() { });
        try {
            new RetryCallback(0, 1, null).invoke(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void theOtherKindsReachTheirTargets() {
        b_2.a_2 time = new b_2.a_2();
        com.applovin.exoplayer2.ak metadata = new com.applovin.exoplayer2.ak();
        new ListenerCallback(0, time, metadata).invoke(listener);
        assertArrayEquals(new Object[]{"s", time, metadata}, heard);
        com.applovin.exoplayer2.l.m_2 flags = new com.applovin.exoplayer2.l.m_2();
        new Registry().invoke(listener, flags);
        assertArrayEquals(new Object[]{"u", flags}, heard);
        com.applovin.exoplayer2.a.a_2 collector = new com.applovin.exoplayer2.a.a_2();
        an player = new an();
        new DebuggerCallback(collector, player).invoke(listener, flags);
        assertArrayEquals(new Object[]{"protected_", player, listener, flags}, collector.lastCall);
        com.applovin.impl.mediation.debugger.b.a.a_2 unit = new com.applovin.impl.mediation.debugger.b.a.a_2();
        com.applovin.impl.sdk.n_2 sdk = new com.applovin.impl.sdk.n_2();
        com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity screen =
                new com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity();
        new DebuggerCallback(unit, sdk).onActivityCreated(screen);
        assertSame(unit, screen.adUnit);
        assertSame(sdk, screen.sdk);
        player.PlayerInfo info = new player.PlayerInfo();
        Object[] got = new Object[1];
        new ConsumerCallback(info, 1).invoke((player.PlayerEvents.Listener) i -> got[0] = i);
        assertSame(info, got[0]);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("x", 2);
        assertEquals(2, ((selection.TrackChooser.Settings) new Registry().createFromBundle(bundle)).values.getInt("x"));
        assertSame(bundle, ((com.applovin.exoplayer2.j.c_2.c_3) new Registry().fromBundle(bundle)).bundle);
    }

    private static SQLiteDatabase storeDb() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,"
                + " payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        return db;
    }

    @Test
    public void persistsAnEventChunkedAndAnswersPendingAndFull() {
        SQLiteDatabase db = storeDb();
        SqlEventStore store = new SqlEventStore(db, new StoreConfig(10_000_000L, 4));
        DeliveryContext context = new DeliveryContext("cct", PriorityCodes.Priority.HIGHEST, new byte[]{1});
        assertEquals(Boolean.FALSE, new TransactionCallback(store, context).apply(db));
        PendingEvent event = new PendingEvent("t", new PendingEvent.Payload(new PayloadEncoding("json"),
                "0123456789".getBytes()), 5L, 6L, 9, Collections.singletonMap("k", "v"));
        long id = (Long) new ApplovinShowListener(store, context, event).apply(db);
        assertTrue(id > 0);
        assertEquals(Boolean.TRUE, new TransactionCallback(store, context).apply(db));
        Cursor c = db.rawQuery("SELECT inline, length(payload) FROM events WHERE _id = " + id, null);
        assertTrue(c.moveToNext());
        assertEquals(0, c.getInt(0));
        assertEquals(0, c.getInt(1));
        c.close();
        c = db.rawQuery("SELECT sequence_num, bytes FROM event_payloads ORDER BY sequence_num", null);
        StringBuilder chunks = new StringBuilder();
        while (c.moveToNext()) chunks.append(c.getInt(0)).append(new String(c.getBlob(1))).append('|');
        c.close();
        assertEquals("10123|24567|389|", chunks.toString());
        // A second event reuses the context row; a store at its limit takes nothing.
        new ApplovinShowListener(store, context, event).apply(db);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        SqlEventStore full = new SqlEventStore(db, new StoreConfig(1, 4));
        assertEquals(-1L, new ApplovinShowListener(full, context, event).apply(db));
        assertEquals(Boolean.FALSE, new TransactionCallback(store,
                new DeliveryContext("other", PriorityCodes.Priority.DEFAULT, null)).apply(db));
        db.close();
    }

    @Test
    public void lockTimeoutRaisesWithItsCause() {
        Exception cause = new Exception("busy");
        try {
            new Registry().apply(cause);
            fail();
        } catch (LockTimeoutException e) {
            assertSame(cause, e.getCause());
            assertEquals("Timed out while trying to acquire the lock.", e.getMessage());
        }
    }

    @Test
    public void sideSheetSetStateSettlesOrSetsAndRefusesDraggingAndSettling() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        assertTrue(new SideSheetStateCallback(sheet, 3).perform(null));
        assertEquals(3, sheet.state);
        assertNull(sheet.settledView);
        View view = new View(RuntimeEnvironment.getApplication());
        sheet.throw_ = new WeakReference<>(view);
        assertTrue(new SideSheetStateCallback(sheet, 5).perform(null));
        assertSame(view, sheet.settledView);
        assertEquals(5, sheet.state);
        for (int state = 1; state <= 2; state++) {
            try {
                new SideSheetStateCallback(sheet, state).perform(null);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals(state == 1 ? "STATE_DRAGGING should not be set externally."
                        : "STATE_SETTLING should not be set externally.", e.getMessage());
            }
        }
        assertFalse(sheet.state == 1 || sheet.state == 2);
    }
}
