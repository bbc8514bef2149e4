/*
 * Converts between dp and pixels with the display density of the given context, falling back to
 * AppContextHolder.appContext when that context is null.
 */
package app.util2;

import android.content.Context;

import app.util3.AppContextHolder;

public final class DensityUtils {

    /**
     * The sum is truncated to int before widening, so the float result always holds a whole
     * number.
     */
    public static float dpToPx(final Context context, final float dp) {
        Context realContext = context;
        if (realContext == null) {
            realContext = AppContextHolder.appContext;
        }
        // Rounds half up to a whole pixel: 10dp at density 2.0 gives 20.
        return (int) (dp * realContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    //pixel to dp
    public static int pxToDp(final Context context, final float val) {
        Context useContext = context;
        if (useContext == null) {
            useContext = AppContextHolder.appContext;
        }

        float useDensity = useContext.getResources().getDisplayMetrics().density;
        // A non-positive density is replaced by 1 so the division never divides by zero or flips
        // sign; 30px at density 3 gives 10.
        if (useDensity <= 0.0f) {
            useDensity = 1.0f;
        }

        return (int) (val / useDensity + 0.5f);
    }
}
