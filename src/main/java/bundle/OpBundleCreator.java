package bundle;

import android.os.Bundle;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.l.h_2;

import media.BundleStorable;
import media.MediaEntry;

import video.VideoDimensions;

public final class OpBundleCreator
implements h_2,
BundleStorable.Creator {
    public final int variant;

    public OpBundleCreator(int n) {
        this.variant = n;
    }

    @Override
    public final void accept(Object object) {
        ((g_2.a_2)object).hH();
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        // Any variant other than 1 takes the default branch and rebuilds VideoDimensions.
        switch (this.variant) {
            case 1: {
                // An absent key yields Long.MIN_VALUE + 1 for the offsets and -Float.MAX_VALUE for
                // the speeds. These are the values the constructor receives when a key is missing.
                return new MediaEntry.LiveSettings(bundle.getLong(MediaEntry.LiveSettings.KEY_TARGET_OFFSET_MS, -9223372036854775807L),
                        bundle.getLong(MediaEntry.LiveSettings.KEY_MIN_OFFSET_MS, -9223372036854775807L),
                        bundle.getLong(MediaEntry.LiveSettings.KEY_MAX_OFFSET_MS, -9223372036854775807L),
                        bundle.getFloat(MediaEntry.LiveSettings.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f),
                        bundle.getFloat(MediaEntry.LiveSettings.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            }
            default: {
                // Missing width, height and rotation read as 0, and a missing pixel ratio reads as
                // 1.0.
                int n = bundle.getInt(VideoDimensions.KEY_WIDTH, 0);
                int n2 = bundle.getInt(VideoDimensions.KEY_HEIGHT, 0);
                int n3 = bundle.getInt(VideoDimensions.KEY_ROTATION_DEGREES, 0);
                float f = bundle.getFloat(VideoDimensions.KEY_PIXEL_RATIO, 1.0f);
                return new VideoDimensions(n, n2, n3, f);
            }
        }
    }
}
