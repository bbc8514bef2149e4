package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PropertyFileTest {

    @After
    public void tearDown() {
        PropertyFile.executor = null;
    }

    private static Properties onDisk(File file) throws Exception {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    @Test
    public void backupIsRestoredOnLoadAndCommitWritesAtOnce() throws Exception {
        PropertyFile.executor = MoreExecutors.newDirectExecutorService();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "props");
        try (FileWriter partial = new FileWriter(file)) {
            partial.write("half=");
        }
        try (FileWriter backup = new FileWriter(file.getPath() + ".bak")) {
            backup.write("name=kept\n");
        }
        PropertyFile store = new PropertyFile(file);
        assertTrue(store.loaded);
        assertEquals("kept", store.properties.getProperty("name"));
        assertFalse(store.backupFile.exists());

        assertTrue(store.new PendingEdits().putString("name", "new").putInt("count", 3).commit());
        assertEquals("new", onDisk(file).getProperty("name"));
        assertEquals("3", onDisk(file).getProperty("count"));
        assertFalse(store.backupFile.exists());

        // a removed key leaves the file; an unchanged value makes no new version
        long version = store.version;
        assertTrue(store.new PendingEdits().putInt("count", 3).commit());
        assertEquals(version, store.version);
        assertTrue(store.new PendingEdits().remove("count").commit());
        assertNull(onDisk(file).getProperty("count"));
    }

    @Test
    public void applyWritesInOneBatchAfterTheDelay() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tt_prop");
        try (FileWriter old = new FileWriter(file)) {
            old.write("old=1\n");
        }
        PropertyFile store = PropertyFile.getInstance(RuntimeEnvironment.getApplication(), null);
        assertSame(store, PropertyFile.getInstance(RuntimeEnvironment.getApplication(), "tt_prop"));
        // an edit made right away waits for the load, so the file's keys are not lost
        store.new PendingEdits().putString("a", "1").apply();
        store.new PendingEdits().putString("b", "2").apply();
        assertEquals("1", store.properties.getProperty("old"));
        assertNull(onDisk(file).getProperty("a"));

        shadowOf(QueuedWork.getHandler().getLooper()).idleFor(Duration.ofMillis(100));
        Properties written = onDisk(file);
        assertEquals("1", written.getProperty("old"));
        assertEquals("1", written.getProperty("a"));
        assertEquals("2", written.getProperty("b"));
        assertEquals(0, store.pendingWrites);
    }
}
