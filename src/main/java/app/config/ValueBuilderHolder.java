package app.config;

public final class ValueBuilderHolder {
    public final Attachment.Builder builder;

    public ValueBuilderHolder(Attachment.Builder builder) {
        this.builder = builder;
    }
}
