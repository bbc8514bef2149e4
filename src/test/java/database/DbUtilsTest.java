package database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DbUtilsTest {

    @Test
    public void suppressedExceptionIsAddedOnlyWhenItIsAnother() {
        Exception failure = new Exception("read");
        Exception close = new Exception("close");
        DbUtils.addSuppressedIfDifferent(failure, failure);
        DbUtils.addSuppressedIfDifferent(failure, close);
        assertArrayEquals(new Throwable[]{close}, failure.getSuppressed());
    }

    @Test
    public void dropsOnlyRoomFtsSyncTriggers() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) {}
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {}
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE t (x TEXT)");
        db.execSQL("CREATE TRIGGER room_fts_content_sync_t_BEFORE_UPDATE BEFORE UPDATE ON t BEGIN SELECT 1; END");
        db.execSQL("CREATE TRIGGER room_fts_content_sync_t_AFTER_INSERT AFTER INSERT ON t BEGIN SELECT 1; END");
        db.execSQL("CREATE TRIGGER keep_me AFTER DELETE ON t BEGIN SELECT 1; END");

        DbUtils.dropFtsSyncTriggers(db);

        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("keep_me", cursor.getString(0));
        cursor.close();
        helper.close();
    }

    @Test
    public void startThreadRunsTheBlockWhenMaskAsksForIt() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        String[] name = new String[1];
        DbUtils.startThread("db-worker", 0, () -> {
            name[0] = Thread.currentThread().getName();
            ran.countDown();
            return Unit.INSTANCE;
        }, 1);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("db-worker", name[0]);

        // bit 3 drops the name back to the default one
        CountDownLatch ran2 = new CountDownLatch(1);
        DbUtils.startThread("db-worker", 0, () -> {
            name[0] = Thread.currentThread().getName();
            ran2.countDown();
            return Unit.INSTANCE;
        }, 1 | 8);
        assertTrue(ran2.await(5, TimeUnit.SECONDS));
        assertTrue(name[0].startsWith("Thread-"));
    }
}
