/*
 * Carries one Attachment.Builder in a final field, set once at construction.
 */
package app.config;

public final class AttachmentBuilderHolder {
    public final Attachment.Builder builder;

    public AttachmentBuilderHolder(Attachment.Builder builder) {
        this.builder = builder;
    }
}
