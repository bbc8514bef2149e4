/*
 * Rebuilds stored objects from an Android Bundle according to the variant. Variant 1 builds
 * MediaEntry.LiveSettings from three offsets and two playback speeds. Every other variant builds
 * VideoDimensions. Every value is read with a default, so a missing key yields a fallback rather
 * than an exception. accept casts its argument to g_2.a_2 and calls hH.
 */
package bundle;

import android.os.Bundle;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.google.android.exoplayer2.C;

import media.BundleStorable;
import media.MediaEntry;

import video.VideoDimensions;

public final class OpBundleCreator
implements h_2,
BundleStorable.Creator {
    /**
     * Only 1 selects live settings, and every other value builds VideoDimensions.
     */
    public final int variant;

    public OpBundleCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object object) {
        ((g_2.a_2)object).hH();
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 1: {
                // An absent key yields C.TIME_UNSET (Long.MIN_VALUE + 1) for the offsets and
                // C.RATE_UNSET (-Float.MAX_VALUE) for the speeds. These are the values the
                // constructor receives when a key is missing.
                return new MediaEntry.LiveSettings(bundle.getLong(MediaEntry.LiveSettings.KEY_TARGET_OFFSET_MS, C.TIME_UNSET),
                        bundle.getLong(MediaEntry.LiveSettings.KEY_MIN_OFFSET_MS, C.TIME_UNSET),
                        bundle.getLong(MediaEntry.LiveSettings.KEY_MAX_OFFSET_MS, C.TIME_UNSET),
                        bundle.getFloat(MediaEntry.LiveSettings.KEY_MIN_PLAYBACK_SPEED, C.RATE_UNSET),
                        bundle.getFloat(MediaEntry.LiveSettings.KEY_MAX_PLAYBACK_SPEED, C.RATE_UNSET));
            }
            default: {
                // Missing keys fall back to 0 for width, height and rotation and to 1.0 for the
                // pixel ratio. A bundle holding only a width of 1920 yields 1920 by 0, rotation 0,
                // pixel ratio 1.0.
                int width = bundle.getInt(VideoDimensions.KEY_WIDTH, 0);
                int height = bundle.getInt(VideoDimensions.KEY_HEIGHT, 0);
                int rotationDegrees = bundle.getInt(VideoDimensions.KEY_ROTATION_DEGREES, 0);
                float pixelRatio = bundle.getFloat(VideoDimensions.KEY_PIXEL_RATIO, 1.0f);
                return new VideoDimensions(width, height, rotationDegrees, pixelRatio);
            }
        }
    }
}
