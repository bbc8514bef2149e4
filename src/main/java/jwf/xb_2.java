package jwf;

/**
 * A cache in front of one source.
 */
public class xb_2 {
    public final Object source;

    public xb_2(Object source) {
        this.source = source;
    }
}
