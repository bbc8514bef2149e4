/*
 * As a DbFunction, answers whether any event row exists for a delivery context: it looks up the
 * context id and, if one is found, runs a one-row existence query on events. As a listener
 * callback it instead treats context as an Exception and forwards it with store and the listener
 * to a_2.public_.
 */
package callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

import events.DeliveryContext;

import persistence.SqlEventStore;

public final class TransactionCallback implements p_2.a_2, SqlEventStore.DbFunction {
    public final Object store;
    public final Object context;

    @Override
    public final Object apply(Object obj) {
        SqlEventStore eventStore = (SqlEventStore) this.store;
        DeliveryContext deliveryContext = (DeliveryContext) this.context;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        eventStore.getClass();
        Long contextId = SqlEventStore.getContextId(sqLiteDatabase, deliveryContext);
        Boolean hasEvents;
        // An unknown context cannot have events, so FALSE is returned without querying.
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            // LIMIT 1 stops at the first match, and the result is only whether the cursor has a
            // row; the finally block closes the cursor even if moveToNext throws.
            Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return hasEvents;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.public_((b_2.a_2) this.store, (Exception) this.context, (b_2) listener);
    }

    public TransactionCallback(Object store, Object context) {
        this.store = store;
        this.context = context;
    }
}
