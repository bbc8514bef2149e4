package app.ads2;

import http.FontLoader;

/**
 * One ad session: its ids, its container, its OMID session and the publisher's listener.
 */
public final class AdSlot {
    public final String id;
    public final String slotId;
    public AdContainer container;
    public OmidSession omidSession;
    public FontLoader listener;

    public AdSlot(String id, String slotId) {
        this.id = id;
        this.slotId = slotId;
    }

    // A closed ad's viewability session ends with it.
    public final void reset() {
        // Only the OMID session is dropped; ids, container and listener stay.
        omidSession = null;
    }
}
