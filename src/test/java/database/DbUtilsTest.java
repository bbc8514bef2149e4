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
        db.execSQL("CREATE TRIGGER room_fts_content_sync_t_BU BEFORE UPDATE ON t BEGIN SELECT 1; END");
        db.execSQL("CREATE TRIGGER room_fts_content_sync_t_AI AFTER INSERT ON t BEGIN SELECT 1; END");
        db.execSQL("CREATE TRIGGER keep_me AFTER DELETE ON t BEGIN SELECT 1; END");
        DbUtils.dropFtsSyncTriggers(db);
        Cursor left = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        assertTrue(left.moveToFirst());
        assertEquals("keep_me", left.getString(0));
        assertEquals(1, left.getCount());

        String[] names = new String[2];
        CountDownLatch ran = new CountDownLatch(2);
        DbUtils.startThread("db-worker", 0, () -> { names[0] = Thread.currentThread().getName(); ran.countDown(); return Unit.INSTANCE; }, 1);
        // bit 3 leaves the default name
        DbUtils.startThread("db-worker", 0, () -> { names[1] = Thread.currentThread().getName(); ran.countDown(); return Unit.INSTANCE; }, 9);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("db-worker", names[0]);
        assertTrue(names[1].startsWith("Thread-"));
    }

    @Test
    public void smallMappingHelpers() {
        for (int i = 1; i <= 5; i++) {
            assertEquals(i - 1, HostConfig.toZeroBasedIndex(i));
        }
        assertThrows(NullPointerException.class, () -> HostConfig.toZeroBasedIndex(6));
        assertEquals(200, HostConfig.hashWithOffset("a", 3, 2));
        StringBuilder target = new StringBuilder("x");
        assertEquals("s", HostConfig.appendAndStartNew(new StringBuilder("n="), 4, target, "s").toString());
        assertEquals("xn=4", target.toString());
        int[] told = {0};
        new HostConfig().invoke((com.applovin.exoplayer2.an.b_2) () -> told[0]++);
        assertEquals(1, told[0]);
    }
}
