package mathutil;

/**
 * Arithmetic helpers for curves.
 */
public final class MathUtil {
    /** The base moved by fraction of the span from start to end. */
    public static float lerp(float end, float start, float fraction, float base) {
        // end comes first. E.g. end 10, start 2, fraction 0.5, base 2 gives 6.
        return (end - start) * fraction + base;
    }
}
