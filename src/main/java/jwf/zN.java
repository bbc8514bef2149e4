package jwf;

/**
 * The shared service over a source and its cache.
 */
public class zN extends fK {
    public final Object source;
    public final xb_2 cache;

    public zN(Object source, xb_2 cache) {
        this.source = source;
        this.cache = cache;
    }
}
