/*
 * Stores PlacementRecord and ReportRecord objects in the placement and report tables of one
 * DatabaseHelper, mapping each record field to a column by hand in both directions. The static
 * methods take the PlacementDatabase as their first argument and pick the table from the record's
 * class through tableOf, so any class other than PlacementRecord is treated as a report. Writes go
 * through updateRecord, which inserts or replaces by item_id. Reads go through readRecords, which
 * builds records from a cursor and always closes it.
 */
package data.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import records.PlacementRecord;
import records.ReportRecord;

/**
 * Placements and their reports in one database; the tasks beside it run its reads and writes.
 */
public final class PlacementDatabase {

    public interface TaskCallback {
        void onComplete();
    }

    public interface ResultCallback {
        void onResult(Object result);
    }

    public final DatabaseHelper helper;
    public final Executor executor;

    public PlacementDatabase(DatabaseHelper helper, Executor executor) {
        this.helper = helper;
        this.executor = executor;
    }

    /**
     * Only PlacementRecord maps to placement; every other class, ReportRecord included, maps to
     * report.
     */
    static String tableOf(Class type) {
        return type == PlacementRecord.class ? "placement" : "report";
    }

    static String[] columnsOf(Class type) {
        // SELECT * leaves out SQLite's hidden rowid, so placement queries ask for it by name; the
        // null column list for reports reads every column.
        return type == PlacementRecord.class ? new String[]{"rowid", "*"} : null;
    }

    public static Object queryById(PlacementDatabase db, Class type, String id) {
        Cursor cursor = db.helper.getDatabase().query(tableOf(type), columnsOf(type), "item_id = ?", new String[]{id}, null, null, null);
        List records = db.readRecords(type, cursor);
        // item_id is the primary key, so at most one row matches, and no match gives null.
        return records.isEmpty() ? null : records.get(0);
    }

    /** The ids of the reports of one placement. */
    public static ArrayList<String> queryIdsFor(PlacementDatabase db, String placementId) {
        ArrayList<String> ids = new ArrayList<>();
        Cursor cursor = db.helper.getDatabase().query("report", new String[]{"item_id"}, "placementId = ?", new String[]{placementId}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            cursor.close();
        }
        return ids;
    }

    /** Deletes one report by its id. */
    public static void deleteReport(PlacementDatabase db, String reportId) {
        db.deleteById(ReportRecord.class, reportId);
    }

    public static void updateRecord(PlacementDatabase db, Object record) throws DatabaseHelper.DatabaseException {
        ContentValues values = new ContentValues();
        // The record must be a PlacementRecord or a ReportRecord; any other type fails at the cast
        // below.
        if (record instanceof PlacementRecord) {
            PlacementRecord placement = (PlacementRecord) record;
            values.put("item_id", placement.id);
            values.put("size", placement.size);
            values.put("format", placement.format);
            values.put("timestamp", placement.timestamp);
            values.put("status", placement.status);
            // The boolean is stored as 1 or 0 and read back with != 0 in readRecords.
            values.put("is_valid", placement.valid);
            values.put("last_error", placement.lastError);
        } else {
            ReportRecord report = (ReportRecord) record;
            values.put("item_id", report.id);
            values.put("placementId", report.placementId);
            values.put("appId", report.appId);
            values.put("status", report.status);
        }
        try {
            // CONFLICT_REPLACE turns an existing item_id into an overwrite, so this one call both
            // inserts and updates. For example, saving a placement with status 1 and then again
            // with status 2 leaves one row with status 2.
            db.helper.getDatabase().insertWithOnConflict(tableOf(record.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            // Only the message is kept; callers see a checked DatabaseException instead of the
            // runtime SQLException.
            throw new DatabaseHelper.DatabaseException(e.getMessage());
        }
    }

    /** Every stored placement. */
    public static List loadAll(PlacementDatabase db) {
        // There is no order clause, so rows come back in whatever order SQLite returns them.
        return db.readRecords(PlacementRecord.class, db.helper.getDatabase().query("placement", columnsOf(PlacementRecord.class), null, null, null, null, null));
    }

    public void deleteById(Class type, String id) {
        helper.getDatabase().delete(tableOf(type), "item_id = ?", new String[]{id});
    }

    /** Reads every row of the cursor as a record of the given type, then closes it. */
    public List readRecords(Class type, Cursor cursor) {
        ArrayList records = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                if (type == PlacementRecord.class) {
                    PlacementRecord placement = new PlacementRecord();
                    // getColumnIndexOrThrow throws if a column is absent, so placement cursors
                    // must include rowid, which columnsOf provides.
                    placement.id = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
                    placement.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("rowid"));
                    placement.size = cursor.getInt(cursor.getColumnIndexOrThrow("size"));
                    placement.format = cursor.getInt(cursor.getColumnIndexOrThrow("format"));
                    placement.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                    placement.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    placement.valid = cursor.getInt(cursor.getColumnIndexOrThrow("is_valid")) != 0;
                    placement.lastError = cursor.getInt(cursor.getColumnIndexOrThrow("last_error"));
                    records.add(placement);
                } else {
                    ReportRecord report = new ReportRecord();
                    report.id = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
                    report.placementId = cursor.getString(cursor.getColumnIndexOrThrow("placementId"));
                    report.appId = cursor.getString(cursor.getColumnIndexOrThrow("appId"));
                    report.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    records.add(report);
                }
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
