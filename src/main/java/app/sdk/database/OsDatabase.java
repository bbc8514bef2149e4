/*
 * Opens one SQLite database through SQLiteOpenHelper, named and versioned by a DatabaseConfig;
 * creating it and moving between versions run no statements.
 */
package app.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import databaseapi.OsDatabaseApi;
import dbconfig.DatabaseConfig;

/**
 * The shared SQLite database, opened under the configured name and version.
 */
public final class OsDatabase extends SQLiteOpenHelper implements OsDatabaseApi {
    public OsDatabase(DatabaseConfig config, Context context) {
        // A null cursor factory selects the default one, and SQLiteOpenHelper rejects a version
        // below 1.
        super(context, config.name, null, config.version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
