/*
 * Holds one Envelope.SessionInfo.Builder by a final reference; the builder itself can still
 * change.
 */
package app.config;

public final class SessionInfoBuilderHolder {
    public final Envelope.SessionInfo.Builder builder;

    public SessionInfoBuilderHolder(Envelope.SessionInfo.Builder builder) {
        this.builder = builder;
    }
}
