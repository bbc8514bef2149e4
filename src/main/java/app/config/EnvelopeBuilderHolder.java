/*
 * Holds one Envelope.Builder in a public final field, assigned once by the constructor; a null
 * argument is kept as is.
 */
package app.config;

public final class EnvelopeBuilderHolder {
    public final Envelope.Builder builder;

    public EnvelopeBuilderHolder(Envelope.Builder builder) {
        this.builder = builder;
    }
}
