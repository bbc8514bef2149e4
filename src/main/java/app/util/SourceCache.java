package app.util;

/**
 * A cache in front of one source.
 */
public class SourceCache {
    public final Object source;

    public SourceCache(Object source) {
        // Holds the source it was built with for its whole life.
        this.source = source;
    }
}
