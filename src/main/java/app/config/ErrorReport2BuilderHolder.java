/*
 * Carries one ErrorReport2.Builder in a final field, set once at construction.
 */
package app.config;

public final class ErrorReport2BuilderHolder {
    public final ErrorReport2.Builder builder;

    public ErrorReport2BuilderHolder(ErrorReport2.Builder builder) {
        this.builder = builder;
    }
}
