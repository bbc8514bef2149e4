/*
 * Holds one BatchItem.Builder in a public final field, assigned once by the constructor; a null
 * argument is kept as is.
 */
package app.config;

public final class BatchItemBuilderHolder {
    public final BatchItem.Builder builder;

    public BatchItemBuilderHolder(BatchItem.Builder builder) {
        this.builder = builder;
    }
}
