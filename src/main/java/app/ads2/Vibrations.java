/*
 * Builds a one-shot vibration of the given length in milliseconds at the default amplitude.
 */
package app.ads2;

import android.os.VibrationEffect;

public final class Vibrations {

    public static VibrationEffect oneShot(final long millis) {
        return VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
