package app.ads2;

/**
 * An ad view's session, with its viewability session.
 */
public final class AdWrapper {
    /**
     * Null until a viewability session is set.
     */
    public OmidSession omidSession;

    public final OmidSession getOmidSession() {
        return omidSession;
    }
}
