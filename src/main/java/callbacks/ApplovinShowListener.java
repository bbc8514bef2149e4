/*
 * Stores one event in SQLite when used as a DbFunction, and also serves as two other callbacks, so
 * the three Object fields hold different types depending on which method the instance is used for.
 * apply checks the database size against the configured limit, then finds or inserts the delivery
 * context row and inserts the event row. It then splits an oversized payload into chunk rows and
 * writes each metadata entry. onFinish closes the manager's loading dialog and shows its
 * interstitial ad if the activity is not finishing.
 */
package callbacks;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.ads.MaxInterstitialAd;

import events.DeliveryContext;
import events.PendingEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import persistence.SqlEventStore;
import persistence.StoreConfig;

import priority.PriorityCodes;

import app.ads.LoadingDialog;

import app.ads3.ApplovinManager;

import app.callbacks.AdClosedCallback;

public final class ApplovinShowListener implements p_2.a_2, SqlEventStore.DbFunction, LoadingDialog.Callback {

    /**
     * Like store and context, this field's type depends on the role: a PendingEvent in apply, an
     * AdClosedCallback in onFinish, an m_2 in invoke.
     */
    public final Object event;
    public final Object store;
    public final Object context;

    /**
     * Returns the new events row id, or -1L when the database is already at or over
     * maxStorageBytes; obj must be the SQLiteDatabase to write into.
     */
    @Override
    public final Object apply(Object obj) {
        SqlEventStore eventStore = (SqlEventStore) this.store;
        DeliveryContext deliveryContext = (DeliveryContext) this.context;
        PendingEvent pendingEvent = (PendingEvent) this.event;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Used size is page_size times page_count, e.g. 4096-byte pages times 250 pages gives
        // 1,024,000 bytes, compared against the limit before anything is written.
        long usedBytes = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        StoreConfig config = eventStore.config;
        // The store is full: the event is rejected
        if (usedBytes >= config.maxStorageBytes()) {
            // Nothing has been inserted at this point, so a rejected event leaves no partial rows.
            return -1L;
        }
        // A non-null id means a matching transport_contexts row exists and is reused; otherwise a
        // new row is inserted below and its row id is used.
        Long existingContextId = SqlEventStore.getContextId(database, deliveryContext);
        long contextId;
        if (existingContextId != null) {
            contextId = existingContextId;
        } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", deliveryContext.backendName());
            // Priority is stored as its integer code from PriorityCodes, not as the enum value
            // itself.
            contextValues.put("priority", PriorityCodes.toCode(deliveryContext.priority()));
            contextValues.put("next_request_ms", 0);
            if (deliveryContext.extras() != null) {
                // Extras are only written when present.
                contextValues.put("extras", Base64.encodeToString(deliveryContext.extras(), Base64.DEFAULT));
            }
            contextId = database.insert("transport_contexts", null, contextValues);
        }
        int maxBlobBytes = config.maxBlobBytes();
        byte[] payloadBytes = pendingEvent.payload().bytes;
        // A payload exactly maxBlobBytes long is still inline; only longer ones go to
        // event_payloads.
        boolean inline = payloadBytes.length <= maxBlobBytes;
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", pendingEvent.transportName());
        values.put("timestamp_ms", pendingEvent.eventMillis());
        values.put("uptime_ms", pendingEvent.uptimeMillis());
        values.put("payload_encoding", pendingEvent.payload().encoding.name);
        values.put("code", pendingEvent.code());
        values.put("num_attempts", 0);
        values.put("inline", inline);
        // Non-inline events keep an empty blob here, and their bytes live in event_payloads keyed
        // by this row's id, which is why the event row must be inserted before the chunks.
        values.put("payload", inline ? payloadBytes : new byte[0]);
        long eventId = database.insert("events", null, values);
        if (!inline) {
            // Payloads larger than the blob limit are stored as numbered chunks
            int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobBytes);
            for (int i = 1; i <= chunkCount; i++) {
                // Chunk i covers [(i-1)*max, min(i*max, length)), so the example above yields
                // bytes 0-999, 1000-1999 and 2000-2499; sequence_num starts at 1.
                byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * maxBlobBytes, Math.min(i * maxBlobBytes, payloadBytes.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", eventId);
                chunkValues.put("sequence_num", i);
                chunkValues.put("bytes", chunk);
                database.insert("event_payloads", null, chunkValues);
            }
        }
        // Each metadata entry becomes one event_metadata row, with key and value cast to String.
        for (Map.Entry entry : Collections.unmodifiableMap(pendingEvent.metadata()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", eventId);
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
        }
        return eventId;
    }

    /**
     * Used when the fields hold b_2.a_2, j_2 and m_2; passes them with the listener to a_2.final_.
     */
    @Override
    public final void invoke(Object listener) {
        a_2.final_((b_2.a_2) this.store, (j_2) this.context, (m_2) this.event, (b_2) listener);
    }

    /**
     * The dialog is dismissed and the manager's reference cleared before the activity check, so it
     * is released even when no ad is shown.
     */
    @Override
    public final void onFinish() {
        ApplovinManager applovinManager = (ApplovinManager) this.store;
        View view = (View) this.context;
        AdClosedCallback adClosedCallback = (AdClosedCallback) this.event;
        applovinManager.loadingDialog.dismiss();
        applovinManager.loadingDialog = null;
        Activity activity = applovinManager.activity;
        // On a finishing activity nothing more happens; otherwise the view is re-enabled and the
        // ad is shown only if interstitialAd is non-null.
        if (!activity.isFinishing()) {
            if (view != null) {
                view.setClickable(true);
            }
            // The close callback is stored on the manager before showAd is called.
            applovinManager.listener = adClosedCallback;
            MaxInterstitialAd maxInterstitialAd = applovinManager.interstitialAd;
            if (maxInterstitialAd != null) {
                maxInterstitialAd.showAd();
            }
        }
    }

    /**
     * Arguments go to fields of the same name, and their types must match the method the instance
     * will be used for.
     */
    public ApplovinShowListener(Object store, Object context, Object event) {
        this.store = store;
        this.context = context;
        this.event = event;
    }
}
