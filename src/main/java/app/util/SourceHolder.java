package app.util;

/**
 * The process-wide holder of the shared source.
 */
public final class SourceHolder {
    /**
     * Created once when the class loads, so every caller gets the same instance.
     */
    private static final SourceHolder INSTANCE = new SourceHolder();
    public final Object source = new Object();

    public static SourceHolder getInstance() {
        return INSTANCE;
    }
}
