package util.logging;

import org.json.JSONObject;

import app.eventqueue.Manager;
import app.events.Event;
import payload.Payload;

/**
 * Upload-mode switch and bookkeeping of the stored ad events.
 */
public final class Flusher {
    /** In immediate mode a table counts as full as soon as it holds one event. */
    public static volatile boolean immediateMode;

    public static boolean isImmediateMode() {
        return immediateMode;
    }

    /** Counts an event deleted from its table. */
    public static void onEventRemoved(Payload payload) {
        // The payload is not read. Every removal adds one to allDeleteCount, whatever the event.
        CollectionUtils.addToCounter(Manager.stats.allDeleteCount, 1);
    }

    /** Restores what a stored event's JSON holds beside its body: its generation time. */
    public static void fillEvent(JSONObject json, Event event) {
        // If "genTime" is missing, the event keeps its current generation time instead of losing
        // it.
        event.generatedTime = json.optString("genTime", event.generatedTime);
    }
}
