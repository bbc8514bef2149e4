package app.config;

public final class SessionInfoBuilderHolder {
    public final app.config.SessionInfo.Builder builder;

    public SessionInfoBuilderHolder(app.config.SessionInfo.Builder builder) {
        this.builder = builder;
    }
}
