/*
 * Holds one Entry.Builder in a public final field, assigned once by the constructor; a null
 * argument is kept as is.
 */
package app.config;

public final class EntryBuilderHolder {
    public final Entry.Builder builder;

    public EntryBuilderHolder(Entry.Builder builder) {
        this.builder = builder;
    }
}
