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

    public PlacementSyncTask(PlacementDatabase placementDatabase, ArrayList arrayList) {
        this.owner = placementDatabase;
        this.placements = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        // Synchronized on the class, so runs from every instance are serialized.
        synchronized (PlacementDatabase.class) {
            ContentValues contentValues = new ContentValues();
            // Every placement is first marked invalid. Placements missing from the given list
            // therefore stay is_valid false.
            contentValues.put("is_valid", Boolean.FALSE);
            DatabaseHelper databaseHelper = this.owner.helper;
            try {
                databaseHelper.getDatabase().update("placement", contentValues, (String) null, (String[]) null);
            } catch (SQLException e) {
                // If the reset fails, the exception is thrown before any record is touched.
                throw new DatabaseHelper.DatabaseException(e.getMessage());
            }
            for (PlacementRecord placementRecord : (List<PlacementRecord>) this.placements) {
                PlacementRecord placementRecord2 = (PlacementRecord) PlacementDatabase.queryById(this.owner, PlacementRecord.class, placementRecord.id);
                if (placementRecord2 != null) {
                    // A change in size or format deletes the reports for each id from queryIdsFor,
                    // then the stored placement.
                    if (!(placementRecord2.size == placementRecord.size && placementRecord2.format == placementRecord.format)) {
                        String str = placementRecord.id;
                        Iterator it = ((ArrayList<String>) PlacementDatabase.queryIdsFor(this.owner, str)).iterator();
                        while (it.hasNext()) {
                            PlacementDatabase.deleteReports(this.owner, (String) it.next());
                        }
                        this.owner.deleteById(PlacementRecord.class, placementRecord2.id);
                    }
                }
                // rowId and timestamp are copied from the old record even when its row was just
                // deleted.
                if (placementRecord2 != null) {
                    placementRecord.rowId = placementRecord2.rowId;
                    placementRecord.timestamp = placementRecord2.getTimestamp();
                }
                int i = placementRecord.status;
                // Status 2 makes the placement invalid. A lastError of Integer.MIN_VALUE does too.
                placementRecord.valid = i != 2;
                if (placementRecord.lastError == Integer.MIN_VALUE) {
                    placementRecord.valid = false;
                }
                PlacementDatabase.updateRecord(this.owner, placementRecord);
            }
            return null;
        }
    }
}
