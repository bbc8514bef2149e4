package database;

import android.content.Context;
import android.database.Cursor;

/**
 * Statements and queries on the event tables of EventDatabase.
 */
public final class Db {
    public static void exec(Context context, String sql) {
        // The SQL runs as given; no table is created first.
        EventDatabase.get(context).getWritableDatabase().execSQL(sql);
    }

    /** All rows of a table, with the given columns; orderBy may carry a limit ("_id DESC limit 5"). */
    public static Cursor query(Context context, String table, String[] columns, String orderBy) {
        // table() creates the table if it is missing, so a query on a new name returns no rows
        // instead of failing.
        return EventDatabase.get(context).table(table).query(table, columns, null, null, null, null, orderBy);
    }
}
