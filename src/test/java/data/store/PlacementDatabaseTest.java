/*
 * Runs a placement sync and report status updates against a Robolectric SQLite store, checking
 * that placements and their reports stay consistent. The database gets posted::add as its
 * executor, so callbacks pile up in the posted list and run only when the test runs them. Records
 * are written and read through the static helpers updateRecord and queryById.
 */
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

    private int status(String id) {
        return ((ReportRecord) PlacementDatabase.queryById(db, ReportRecord.class, id)).status;
    }

    /**
     * Each report links a placement and an app; its status field is what the update and retry
     * tasks change.
     */
    private void report(String id, String placementId, String appId, int status) throws Exception {
        ReportRecord r = new ReportRecord();
        r.id = id;
        r.placementId = placementId;
        r.appId = appId;
        r.status = status;
        PlacementDatabase.updateRecord(db, r);
    }

    @Test
    public void placementsAndReportsKeptInStep() throws Exception {
        // The timestamp set here must survive the sync even though the placement's size changes.
        PlacementRecord old = placement("banner", 1, 0);
        old.timestamp = 77;
        PlacementDatabase.updateRecord(db, old);
        PlacementDatabase.updateRecord(db, placement("gone", 1, 0));
        report("r1", "banner", "app", 0);
        report("r2", "gone", "app", 0);
        report("r3", "gone", "other", 3);
        PlacementRecord failed = placement("failed", 3, 0);
        failed.lastError = Integer.MIN_VALUE;
        // Placements left out of the list, carrying a lastError, or holding status 2 all end up
        // marked invalid, as the checks below show.
        new PlacementSyncTask(db, new ArrayList<>(Arrays.asList(placement("banner", 2, 0), failed, placement("paused", 1, 2)))).call();
        // a new size drops the placement's reports, keeps its timestamp
        assertTrue(stored("banner").valid);
        assertEquals(77, stored("banner").getTimestamp());
        assertNull(PlacementDatabase.queryById(db, ReportRecord.class, "r1"));
        assertFalse(stored("gone").valid || stored("failed").valid || stored("paused").valid);
        assertEquals(4, ((List) new LoadTask(db).call()).size());

        new ReportStatusUpdate(db, "gone", "app").call(); // 0 -> 1 for that placement and app
        assertEquals(1, status("r2"));
        assertEquals(2, ((List) new ReportRetryTask(db).call()).size()); // 1 and 3 -> 2
        assertTrue(status("r2") == 2 && status("r3") == 2);
        // Only the reports of the gone placement come back, as r2 then r3.
        assertEquals(Arrays.asList("r2", "r3"), new QueryTask(db, "gone").call());
        // A one-element array lets the lambda store the loaded record.
        Object[] result = {null};
        new LoadAndNotifyTask(db, "r3", ReportRecord.class, r -> result[0] = r).run();
        posted.get(0).run(); // the result goes through the executor
        assertEquals("other", ((ReportRecord) result[0]).appId);
    }
}
