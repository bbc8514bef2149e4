/*
 * Moves reports that are in status 1 or 3 to status 2, using one update per report. Updates made
 * before a failing one are not undone here.
 */
package data.store;

import java.util.List;
import java.util.concurrent.Callable;

import records.ReportRecord;

public final class ReportRetryTask implements Callable {

    public final PlacementDatabase owner;

    public ReportRetryTask(PlacementDatabase placementDatabase) {
        this.owner = placementDatabase;
    }

    /**
     * Sets every report with status 1 or 3 to status 2; returns null as soon as one
     * update fails, otherwise the reports read.
     */
    @Override
    public final Object call() throws Exception {
        String[] whereArgs = {String.valueOf(1), String.valueOf(3)};
        // The two ? placeholders take 1 and 3 in order, and readRecords turns the raw cursor into
        // ReportRecord objects.
        List records = this.owner.readRecords(ReportRecord.class, this.owner.helper.getDatabase().query("report", null, "status = ?  OR status = ? ", whereArgs, null, null, null, null));
        for (ReportRecord record : (List<ReportRecord>) records) {
            record.status = 2;
            try {
                PlacementDatabase.updateRecord(this.owner, record);
            } catch (DatabaseHelper.DatabaseException e) {
                // Returning null instead of a partial list tells the caller that the batch failed;
                // any other exception type propagates out of call.
                records = null;
                break;
            }
        }
        return records;
    }
}
