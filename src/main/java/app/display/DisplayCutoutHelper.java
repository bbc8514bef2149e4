package app.display;

import android.view.DisplayCutout;

/**
 * Static helper; passing a null cutout throws a NullPointerException.
 */
public final class DisplayCutoutHelper {

    // Reads the bottom safe inset; the value is not used.
    public static void consumeBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

}
