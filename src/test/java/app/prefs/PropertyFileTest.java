/*
 * Exercises PropertyFile, a Properties-backed store on disk. Loading prefers a leftover .bak copy
 * over a half-written main file and then deletes the backup. commit writes edits to disk before
 * returning, while apply queues the write on the QueuedWork handler, so it lands only after that
 * looper runs. The instance for the default name is also checked to be the one returned for
 * tt_prop.
 */
package app.prefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.common.util.concurrent.MoreExecutors;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PropertyFileTest {

    /**
     * Writes text to the file only when it is non-null, then reloads the file, so passing null
     * just reads back what the store last wrote.
     */
    private static Properties write(File file, String text) throws Exception {
        if (text != null) {
            try (FileWriter out = new FileWriter(file)) {
                out.write(text);
            }
        }
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    @Test
    public void backupRestoredOnLoadCommitAtOnceApplyBatched() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File file = new File(dir, "props");
        // The main file holds a truncated entry while the backup holds the good value, and the
        // constructor is expected to end up with the backup's name=kept.
        write(file, "half=");
        write(new File(dir, "props.bak"), "name=kept\n");
        // A direct executor makes the constructor's load run on this thread, so the assertions
        // below see the loaded properties at once; the static is cleared again before the
        // getInstance call further down.
        PropertyFile.executor = MoreExecutors.newDirectExecutorService();
        PropertyFile store = new PropertyFile(file);
        PropertyFile.executor = null;
        assertEquals("kept", store.properties.getProperty("name"));
        assertFalse(store.backupFile.exists());
        assertTrue(store.new PendingEdits().putString("name", "new").putInt("count", 3).commit());
        assertEquals("new", write(file, null).getProperty("name"));
        // After the remove is committed the file no longer contains the count=3 written by the
        // previous commit.
        assertTrue(store.new PendingEdits().remove("count").commit());
        assertNull(write(file, null).getProperty("count"));

        // default name; edits made at once wait for the load on the TTPropHelper thread
        write(new File(dir, "tt_prop"), "old=1\n");
        PropertyFile prop = PropertyFile.getInstance(RuntimeEnvironment.getApplication(), null);
        // A null name and "tt_prop" resolve to the same cached instance.
        assertSame(prop, PropertyFile.getInstance(RuntimeEnvironment.getApplication(), "tt_prop"));
        prop.new PendingEdits().putString("a", "1").apply();
        prop.new PendingEdits().putString("b", "2").apply();
        // Right after the two apply calls nothing is on disk yet. Idling the QueuedWork looper for
        // 100 ms lets the batched write run, and the written file keeps the preloaded old=1
        // alongside both applied keys.
        assertNull(write(new File(dir, "tt_prop"), null).getProperty("a"));
        shadowOf(QueuedWork.getHandler().getLooper()).idleFor(Duration.ofMillis(100));
        Properties written = write(new File(dir, "tt_prop"), null);
        assertEquals("1", written.getProperty("old"));
        assertEquals("1", written.getProperty("a"));
        assertEquals("2", written.getProperty("b"));
    }
}
