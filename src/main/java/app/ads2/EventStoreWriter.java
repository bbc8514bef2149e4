/*
 * Runnable that builds a streams config from an event, opens the private events database if
 * needed, and tells the listener when the store is ready. The cache is locked during the database
 * work, so its handle and ready flag are changed by one writer at a time. SQLite failures are
 * logged, not thrown.
 */
package app.ads2;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import org.json.JSONException;

public final class EventStoreWriter implements Runnable {

    public final EventCache cache;
    public final JsonWrapper event;
    public final StoreListener listener;
    public final Context context;

    public EventStoreWriter(
        final EventCache cache,
        final JsonWrapper event,
        final StoreListener listener,
        final Context context
    ) {
        this.cache = cache;
        this.event = event;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {

        StreamsConfig config = null;
        try {
            config = new StreamsConfig(event);
        } catch (JSONException e) {
            // an event that cannot be parsed is skipped
        }

        if (config == null) {
            return;
        }

        synchronized (cache) {
            try {
                // A new handle is opened when none exists yet or the earlier one was closed.
                if (cache.database == null || !cache.database.isOpen()) {
                    cache.database = context.openOrCreateDatabase("adc_events_db", Context.MODE_PRIVATE, null);
                }

                if (cache.database.needUpgrade(config.version)) {

                    // When the config's version needs an upgrade, the store is ready only if
                    // canUpgrade succeeds and a bridge is set, and only then is the shared upgrade
                    // flag cleared.
                    cache.ready = cache.canUpgrade(config) && cache.bridge != null;

                    if (cache.ready) {
                        DatabaseState.getInstance().needsUpgrade = false;
                    }
                } else {
                    cache.ready = true;
                }

                if (cache.ready) {
                    listener.onStoreReady(config);
                }

            } catch (SQLiteException e) {
                final String msg = "Database cannot be opened" + e.toString();
                AdController.getController().getLogger().log(msg, 0, 1, true);
            }
        }

    }
}
