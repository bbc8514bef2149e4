/*
 * Holds the SQLite handle of the event database and applies a streams schema to it in one
 * transaction. Each stream gets its table and indexes created if they are absent, and then the
 * database version is set to the schema's.
 */
package app.ads2;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * The event database "adc_events_db": its tables follow the streams schema.
 */
public final class EventCache {
    public SQLiteDatabase database;
    public boolean ready;
    public JsonBridge bridge;

    // Creates the tables and indexes the schema names and moves the database to its version, all
    // or nothing.
    public final boolean canUpgrade(StreamsConfig config) {
        // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
        // SQLException on any statement rolls back the tables made before it and leaves the
        // version unchanged.
        database.beginTransaction();
        try {
            for (StreamsConfig.StreamConfig stream : config.streams) {
                StringBuilder columns = new StringBuilder();
                for (StreamsConfig.Column c : stream.columns) {
                    // Joins the columns with commas: columns id INTEGER and ts TEXT give "id
                    // INTEGER, ts TEXT".
                    columns.append(columns.length() == 0 ? "" : ", ").append(c.name).append(' ').append(c.type);
                }
                // Because of IF NOT EXISTS, a table that already exists is kept as it is, and its
                // columns are not changed to match the schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS " + stream.tableName + " (" + columns + ")");
                for (StreamsConfig.Index i : stream.indexes) {
                    database.execSQL("CREATE INDEX IF NOT EXISTS " + i.name + " ON " + stream.tableName
                            + " (" + String.join(", ", i.columns) + ")");
                }
            }
            database.setVersion(config.version);
            database.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            LogUtils.log("Error on database upgrade: " + e.toString(), 0, 0, true);
            return false;
        } finally {
            database.endTransaction();
        }
    }
}
