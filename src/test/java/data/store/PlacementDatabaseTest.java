package data.store;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import records.PlacementRecord;
import records.ReportRecord;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlacementDatabaseTest {
    private final List<Runnable> posted = new ArrayList<>();
    private final PlacementDatabase db = new PlacementDatabase(new DatabaseHelper(RuntimeEnvironment.getApplication(), null), posted::add);

    private static PlacementRecord placement(String id, int size, int status) {
        PlacementRecord p = new PlacementRecord();
        p.id = id;
        p.size = size;
        p.status = status;
        return p;
    }

    private PlacementRecord stored(String id) {
        return (PlacementRecord) PlacementDatabase.queryById(db, PlacementRecord.class, id);
    }

    private int report(String id) {
        return ((ReportRecord) PlacementDatabase.queryById(db, ReportRecord.class, id)).status;
    }

    private void report(String id, String placementId, String appId, int status) throws Exception {
        ReportRecord r = new ReportRecord();
        r.id = id;
        r.placementId = placementId;
        r.appId = appId;
        r.status = status;
        PlacementDatabase.updateRecord(db, r);
    }

    @Test
    public void syncKeepsPlacementsAndReportsInStep() throws Exception {
        PlacementRecord old = placement("banner", 1, 0);
        old.timestamp = 77;
        PlacementDatabase.updateRecord(db, old);
        PlacementDatabase.updateRecord(db, placement("gone", 1, 0));
        PlacementDatabase.updateRecord(db, placement("same", 3, 0));
        report("r1", "banner", "app", 0);
        report("r2", "same", "app", 0);
        PlacementRecord failed = placement("same", 3, 0);
        failed.lastError = Integer.MIN_VALUE;
        new PlacementSyncTask(db, new ArrayList<>(Arrays.asList(placement("banner", 2, 0), failed, placement("paused", 1, 2)))).call();

        // a changed size drops the placement's reports; the old timestamp stays
        assertTrue(stored("banner").valid);
        assertEquals(2, stored("banner").size);
        assertEquals(77, stored("banner").getTimestamp());
        assertNull(PlacementDatabase.queryById(db, ReportRecord.class, "r1"));
        assertEquals(0, report("r2"));
        for (String invalid : new String[]{"gone", "same", "paused"}) {
            assertFalse(invalid, stored(invalid).valid);
        }
        assertEquals(4, ((List) new LoadTask(db).call()).size());
    }

    @Test
    public void reportStatusesMoveAndTasksQueryAndNotify() throws Exception {
        report("a", "p", "app", 0);
        report("b", "p", "other", 0);
        report("c", "q", "app", 3);
        report("d", "q", "app", 1);
        new ReportStatusUpdate(db, "p", "app").call();
        assertEquals(1, report("a"));
        assertEquals(0, report("b"));
        assertEquals(3, ((List) new ReportRetryTask(db).call()).size());
        assertEquals(2, report("a"));
        assertEquals(2, report("c"));
        assertEquals(Arrays.asList("c", "d"), new QueryTask(db, "q").call());

        Object[] result = {"none"};
        new LoadAndNotifyTask(db, "b", ReportRecord.class, r -> result[0] = r).run();
        assertEquals("none", result[0]); // handed to the executor
        posted.get(0).run();
        assertEquals("other", ((ReportRecord) result[0]).appId);
    }
}
