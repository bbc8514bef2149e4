/*
 * Moves reports from status 0 to status 1 for one placement id and app id, using a single SQL
 * update. The constructor fixes both statuses, so the fields only carry them to call. An
 * SQLException is rethrown as DatabaseHelper.DatabaseException with the same message.
 */
package data.store;

import android.content.ContentValues;
import android.database.SQLException;

import java.util.concurrent.Callable;

public final class ReportStatusUpdate implements Callable {

    public final String appId;
    public final PlacementDatabase owner;
    public final int newStatus;
    public final String placementId;
    public final int matchStatus;

    public ReportStatusUpdate(PlacementDatabase owner, String placementId, String appId) {
        this.owner = owner;
        this.newStatus = 1;
        this.placementId = placementId;
        this.matchStatus = 0;
        this.appId = appId;
    }

    @Override
    public final Object call() throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", this.newStatus);
        // The arguments bind to the three placeholders in order: placementId, the matched status
        // 0, then appId.
        String[] whereArgs = {placementId, String.valueOf(matchStatus), appId};
        try {
            owner.helper.getDatabase().update("report", contentValues, "placementId = ?  AND status = ?  AND appId = ? ", whereArgs);
            return null;
        } catch (SQLException e) {
            throw new DatabaseHelper.DatabaseException(e.getMessage());
        }
    }
}
