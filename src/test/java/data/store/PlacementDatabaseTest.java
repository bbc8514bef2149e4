package data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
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
    private PlacementDatabase db;
    private final List<Runnable> posted = new ArrayList<>();

    private static PlacementRecord placement(String id, int size, int format, int status) {
        PlacementRecord p = new PlacementRecord();
        p.id = id;
        p.size = size;
        p.format = format;
        p.status = status;
        return p;
    }

    private void report(String id, String placementId, String appId, int status) throws Exception {
        ReportRecord r = new ReportRecord();
        r.id = id;
        r.placementId = placementId;
        r.appId = appId;
        r.status = status;
        PlacementDatabase.updateRecord(db, r);
    }

    private int reportStatus(String id) {
        return ((ReportRecord) PlacementDatabase.queryById(db, ReportRecord.class, id)).status;
    }

    @Before
    public void setUp() {
        db = new PlacementDatabase(new DatabaseHelper(RuntimeEnvironment.getApplication(), null), posted::add);
    }

    @Test
    public void syncKeepsPlacementsAndReportsInStep() throws Exception {
        PlacementRecord old = placement("banner", 1, 1, 0);
        old.timestamp = 77;
        PlacementDatabase.updateRecord(db, old);
        PlacementDatabase.updateRecord(db, placement("gone", 1, 1, 0));
        PlacementDatabase.updateRecord(db, placement("same", 3, 3, 0));
        report("r1", "banner", "app", 0);
        report("r2", "same", "app", 0);

        // banner changes size (its reports go), same keeps its shape, gone is not in the list
        PlacementRecord failed = placement("same", 3, 3, 0);
        failed.lastError = Integer.MIN_VALUE;
        new PlacementSyncTask(db, new ArrayList<>(Arrays.asList(placement("banner", 2, 1, 0), failed,
                placement("paused", 1, 1, 2)))).call();

        PlacementRecord banner = (PlacementRecord) PlacementDatabase.queryById(db, PlacementRecord.class, "banner");
        assertTrue(banner.valid);
        assertEquals(2, banner.size);
        assertEquals(77, banner.getTimestamp());
        assertNull(PlacementDatabase.queryById(db, ReportRecord.class, "r1"));
        assertEquals(0, reportStatus("r2"));
        assertFalse(((PlacementRecord) PlacementDatabase.queryById(db, PlacementRecord.class, "gone")).valid);
        assertFalse(((PlacementRecord) PlacementDatabase.queryById(db, PlacementRecord.class, "same")).valid);
        assertFalse(((PlacementRecord) PlacementDatabase.queryById(db, PlacementRecord.class, "paused")).valid);
        assertEquals(4, ((List) new LoadTask(db).call()).size());
    }

    @Test
    public void reportStatusesMoveAndTasksQueryLoadAndNotify() throws Exception {
        report("a", "p", "app", 0);
        report("b", "p", "other", 0);
        report("c", "q", "app", 3);
        report("d", "q", "app", 1);

        // 0 -> 1 only for the placement and app named
        new ReportStatusUpdate(db, "p", "app").call();
        assertEquals(1, reportStatus("a"));
        assertEquals(0, reportStatus("b"));

        // retry: 1 and 3 -> 2, the moved reports are returned
        List moved = (List) new ReportRetryTask(db).call();
        assertEquals(3, moved.size());
        assertEquals(2, reportStatus("a"));
        assertEquals(2, reportStatus("c"));
        assertEquals(0, reportStatus("b"));

        assertEquals(Arrays.asList("c", "d"), new QueryTask(db, "q").call());

        Object[] result = {"none"};
        new LoadAndNotifyTask(db, "b", ReportRecord.class, r -> result[0] = r).run();
        assertEquals("none", result[0]); // handed to the executor, not yet run
        posted.get(0).run();
        assertEquals("other", ((ReportRecord) result[0]).appId);
        new LoadAndNotifyTask(db, "zz", ReportRecord.class, r -> result[0] = r).run();
        posted.get(1).run();
        assertNull(result[0]);

        int[] done = {0};
        new CallbackRunnable(() -> done[0]++, null).run();
        assertEquals(1, done[0]);
    }
}
