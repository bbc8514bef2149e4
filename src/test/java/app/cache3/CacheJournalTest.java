package app.cache3;

import static org.junit.Assert.*;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheJournalTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    @Test
    public void journalKeepsTrackedFilesInUseOrder() throws Exception {
        // a stray file where the journal directory goes is replaced by the directory
        File stray = new File(root.getRoot(), "clever_cache");
        assertTrue(stray.createNewFile());
        CacheJournal journal = new CacheJournal(root::getRoot);
        File a = new File("/c/a"), b = new File("/c/b"), c = new File("/c/c");
        journal.track(0, a);
        journal.track(0, b);
        journal.track(0, c);
        journal.track(0, a);  // new file again: keeps its place
        journal.track(10, b); // re-tracked with a size: moves to the end
        journal.writeJournal();

        File written = journal.journalFile();
        assertTrue(stray.isDirectory());
        assertEquals(new File(stray, "cache_policy_journal"), written);
        assertEquals(Arrays.asList("/c/a", "/c/c", "/c/b"), Files.readAllLines(written.toPath()));
    }

    @Test
    public void assetPrioritiesOrderByFirstThenSecond() {
        assertTrue(new AssetPriority(1, 9).compareTo(new AssetPriority(2, 0)) < 0);
        assertTrue(new AssetPriority(2, 1).compareTo(new AssetPriority(2, 0)) > 0);
        assertEquals(0, new AssetPriority(2, 1).compareTo(new AssetPriority(2, 1)));
    }
}
