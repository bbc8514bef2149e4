/*
 * Tests a set of small helpers. Suppression is added only when the two exceptions differ, triggers
 * named with Room's FTS sync prefix are dropped, and a worker thread is started under a given
 * name. It also covers the index and hash mapping helpers of PlayerListenerEvent.
 */
package database;

import static org.junit.Assert.*;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DbUtilsTest {

    @Test
    public void roomAndKotlinHelpers() throws Exception {
        Exception failure = new Exception("read"), close = new Exception("close");
        // Adding the exception to itself is skipped, so only the close failure ends up suppressed.
        DbUtils.addSuppressedIfDifferent(failure, failure);
        DbUtils.addSuppressedIfDifferent(failure, close);
        assertArrayEquals(new Throwable[]{close}, failure.getSuppressed());

        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) {}
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {}
                        }).build()).getWritableDatabase();
        db.execSQL("CREATE TABLE t (x TEXT)");
        // Two triggers follow the FTS content-sync naming and one does not; only the one outside
        // that pattern should remain.
        for (String name : new String[]{"room_fts_content_sync_t_BU", "room_fts_content_sync_t_AI", "keep_me"}) {
            db.execSQL("CREATE TRIGGER " + name + " AFTER DELETE ON t BEGIN SELECT 1; END");
        }
        DbUtils.dropFtsSyncTriggers(db);
        Cursor left = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        assertTrue(left.moveToFirst() && left.getCount() == 1);
        assertEquals("keep_me", left.getString(0));

        String[] name = new String[1];
        CountDownLatch ran = new CountDownLatch(1);
        // The latch makes the test wait for the thread body, and five seconds is the limit before
        // the assertion fails.
        DbUtils.startThread("db-worker", 0, () -> { name[0] = Thread.currentThread().getName(); ran.countDown(); return Unit.INSTANCE; }, 1);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("db-worker", name[0]);
    }

    @Test
    public void smallMappingHelpers() {
        // Inputs one to five map to zero to four. Six falls outside that range, and the test
        // expects a NullPointerException for it.
        for (int i = 1; i <= 5; i++) {
            assertEquals(i - 1, PlayerListenerEvent.toZeroBasedIndex(i));
        }
        assertThrows(NullPointerException.class, () -> PlayerListenerEvent.toZeroBasedIndex(6));
        // The test pins the value 200 for these arguments.
        assertEquals(200, PlayerListenerEvent.hashWithOffset("a", 3, 2));
        int[] told = {0};
        // invoke is expected to call the given listener exactly once.
        new PlayerListenerEvent().invoke((com.applovin.exoplayer2.an.b_2) () -> told[0]++);
        assertEquals(1, told[0]);
    }
}
