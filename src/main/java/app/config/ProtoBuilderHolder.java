package app.config;

public final class ProtoBuilderHolder {
    public final TracingEvent.Builder builder;

    public ProtoBuilderHolder(TracingEvent.Builder builder) {
        this.builder = builder;
    }
}
