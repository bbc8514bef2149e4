/*
 * Replaces the stored placement set with a given list. It first marks every placement row invalid,
 * then writes each given placement back, keeping the row id and timestamp of any stored copy. A
 * stored placement whose size or format changed is deleted, along with every id queryIdsFor
 * returns for it, before the new copy is written. The whole pass holds the PlacementDatabase class
 * lock, so two syncs never run at once, even on different instances.
 */
package data.store;

import android.content.ContentValues;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import records.PlacementRecord;

public final class PlacementSyncTask implements Callable {

    public final PlacementDatabase owner;
    public final List placements;

    public PlacementSyncTask(PlacementDatabase placementDatabase, ArrayList placements) {
        this.owner = placementDatabase;
        this.placements = placements;
    }

    @Override
    public final Object call() throws Exception {
        synchronized (PlacementDatabase.class) {
            ContentValues contentValues = new ContentValues();
            // Rows that are not in the given list are not rewritten by the loop below, so they
            // keep is_valid false.
            contentValues.put("is_valid", Boolean.FALSE);
            try {
                this.owner.helper.getDatabase().update("placement", contentValues, null, null);
            } catch (SQLException e) {
                throw new DatabaseHelper.DatabaseException(e.getMessage());
            }
            for (PlacementRecord placement : (List<PlacementRecord>) this.placements) {
                PlacementRecord stored = (PlacementRecord) PlacementDatabase.queryById(this.owner, PlacementRecord.class, placement.id);
                if (stored != null) {
                    // Example: a stored size of 50 and format 1 against a new size of 50 and
                    // format 2 differ, so the old row and its reports are removed.
                    if (!(stored.size == placement.size && stored.format == placement.format)) {
                        Iterator<String> it = PlacementDatabase.queryIdsFor(this.owner, placement.id).iterator();
                        while (it.hasNext()) {
                            PlacementDatabase.deleteReport(this.owner, it.next());
                        }
                        this.owner.deleteById(PlacementRecord.class, stored.id);
                    }
                }
                // The row id and timestamp are copied whenever a stored copy was found, even if
                // that row was just deleted above.
                if (stored != null) {
                    placement.rowId = stored.rowId;
                    placement.timestamp = stored.getTimestamp();
                }
                // Status 2 makes the placement invalid, and so does a lastError of
                // Integer.MIN_VALUE; any other combination leaves it valid.
                placement.valid = placement.status != 2;
                if (placement.lastError == Integer.MIN_VALUE) {
                    placement.valid = false;
                }
                PlacementDatabase.updateRecord(this.owner, placement);
            }
            return null;
        }
    }
}
