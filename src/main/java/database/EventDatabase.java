package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import payload.Payload;

/**
 * The event tables: one row per payload (id, its JSON value, encrypt flag), numbered by _id.
 * A table is created the first time it is used.
 */
public final class EventDatabase extends SQLiteOpenHelper {
    /**
     * Only read or written inside the synchronized get.
     */
    private static EventDatabase instance;

    public final Writer writer = new Writer();

    public static synchronized EventDatabase get(Context context) {
        if (instance == null) {
            // The application context is used, so the singleton holds no activity.
            instance = new EventDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private EventDatabase(Context context) {
        // Version 1. onCreate makes no tables; each table is made by table() on its first use.
        super(context, "event_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase table(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // Runs on every call and does nothing once the table exists. The name is joined into the
        // SQL as is, so it must be a plain identifier.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT UNIQUE, value TEXT, encrypt INTEGER DEFAULT 0)");
        return db;
    }

    public final class Writer {
        /** Writes the payloads in one transaction, keyed by their local id (the event id). */
        public void insertEvents(String tableName, List<Payload> events) {
            SQLiteDatabase db = table(tableName);
            db.beginTransaction();
            try {
                for (Payload event : events) {
                    ContentValues values = new ContentValues();
                    values.put("id", event.getLocalId());
                    values.put("value", event.getJson().toString());
                    values.put("encrypt", 0);
                    // id is UNIQUE, so an event with the same local id replaces its old row and
                    // gets a new _id.
                    db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // If anything throws before this mark, endTransaction rolls back the whole batch.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
