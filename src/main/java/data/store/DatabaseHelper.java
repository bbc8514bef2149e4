/*
 * Gives the placement and report tables one SQLite file, created on first open, with item_id as
 * each table's primary key.
 */
package data.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the placement/report database and creates its two tables.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final class DatabaseException extends Exception {
        public DatabaseException(String message) {
            super(message);
        }
    }

    public DatabaseHelper(Context context, String name) {
        // Version 1 with no cursor factory; onUpgrade runs only once this number is raised above
        // the version stored in the file.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS placement (item_id TEXT PRIMARY KEY, size INTEGER, format INTEGER,"
                + " timestamp INTEGER, status INTEGER, is_valid INTEGER, last_error INTEGER)");
        // IF NOT EXISTS lets onCreate run without error when the tables already exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS report (item_id TEXT PRIMARY KEY, placementId TEXT, appId TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the file on the first call, running onCreate if the file is new,
        // and reuses the open database afterwards.
        return getWritableDatabase();
    }
}
