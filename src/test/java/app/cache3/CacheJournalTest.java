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

    /**
     * Re-tracking a path with size 0 leaves it in place, while a nonzero size moves it to the end.
     * So the journal reads a, c, b.
     */
    @Test
    public void journalKeepsTrackedFilesInUseOrder() throws Exception {
        File stray = new File(root.getRoot(), "clever_cache");
        assertTrue(stray.createNewFile()); // a file where the directory goes is replaced
        CacheJournal journal = new CacheJournal(root::getRoot);
        for (String name : new String[]{"/a", "/b", "/c", "/a"}) {
            journal.track(0, new File(name)); // a new file keeps its place
        }
        journal.track(10, new File("/b")); // re-tracked with a size: moves to the end
        journal.writeJournal();
        assertEquals(Arrays.asList("/a", "/c", "/b"), Files.readAllLines(new File(stray, "cache_policy_journal").toPath()));
    }
}
