package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import encoding.PayloadEncoding;

import events.DeliveryContext;

import priority.PriorityCodes;

/**
 * Event store over an SQLite database with the tables transport_contexts, events,
 * event_payloads and event_metadata. Work on it runs as a DbFunction given the database.
 */
public final class SqlEventStore {
    public static final PayloadEncoding STORE_ENCODING = new PayloadEncoding("proto");

    public final StoreConfig config;
    private final SQLiteDatabase database;

    public SqlEventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * The row id of the context with this backend, priority and extras, or null if it has none.
     */
    public static Long getContextId(SQLiteDatabase database, DeliveryContext context) {
        StringBuilder where = new StringBuilder("backend_name = ? AND priority = ?");
        String backend = context.backendName();
        // The priority is matched by its numeric code, passed as text like the other arguments.
        String priority = String.valueOf(PriorityCodes.toCode(context.priority()));
        String[] args;
        // Null extras need IS NULL because SQL's = never matches NULL.
        if (context.extras() != null) {
            where.append(" AND extras = ?");
            // Extras are stored as Base64 text, so the bytes are encoded the same way before
            // comparing.
            args = new String[]{backend, priority, Base64.encodeToString(context.extras(), Base64.DEFAULT)};
        } else {
            where.append(" AND extras IS NULL");
            args = new String[]{backend, priority};
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, where.toString(),
                args, null, null, null);
        try {
            // The first matching row wins; no row gives null.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            // Closed in finally, so a failed read still releases the cursor.
            cursor.close();
        }
    }

    /**
     * The contexts that have at least one stored event, each once.
     */
    public List<DeliveryContext> loadActiveContexts() {
        List<DeliveryContext> contexts = new ArrayList<>();
        // The join yields one row per event, and distinct folds them into one row per context.
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras "
                + "FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                // Null extras stay null; otherwise the Base64 text is decoded back to bytes.
                String extras = cursor.getString(3);
                // The stored code is used as an index into Priority.values(). This only works
                // while toCode's codes equal the enum's ordinals.
                contexts.add(new DeliveryContext(cursor.getString(1),
                        PriorityCodes.Priority.values()[cursor.getInt(2)],
                        extras == null ? null : Base64.decode(extras, Base64.DEFAULT)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }

    public interface DbFunction {
        Object apply(Object database);
    }
}
