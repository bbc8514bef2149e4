package app.util;

/**
 * The shared service over a source and its cache.
 */
public class SourceService extends SharedService {
    public final Object source;
    public final SourceCache cache;

    /**
     * Source and cache are passed separately and not checked against each other.
     */
    public SourceService(Object source, SourceCache cache) {
        this.source = source;
        this.cache = cache;
    }
}
