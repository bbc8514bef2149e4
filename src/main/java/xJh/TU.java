package xJh;

/**
 * The process-wide holder of the shared source (do_).
 */
public final class TU {
    private static final TU INSTANCE = new TU();
    public final Object do_ = new Object();

    public static TU if__2() {
        return INSTANCE;
    }
}
