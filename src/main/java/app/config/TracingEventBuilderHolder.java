/*
 * Carries one TracingEvent.Builder in a final field, set once at construction.
 */
package app.config;

public final class TracingEventBuilderHolder {
    public final TracingEvent.Builder builder;

    public TracingEventBuilderHolder(TracingEvent.Builder builder) {
        this.builder = builder;
    }
}
