package app.config;

public final class SessionTimesHolder {
    public final Envelope.Builder builder;

    public SessionTimesHolder(Envelope.Builder builder) {
        this.builder = builder;
    }
}
