/*
 * Rebuilds stored objects from an Android Bundle according to the variant. Variant 1 reads clip
 * settings, falling back to MediaEntry.ClipSettings.DEFAULT for each missing key and checking both
 * positions before building. Every other variant decodes a list of stored captions into a
 * CaptionGroup. accept casts its argument to g_2.a_2 and calls hG.
 */
package bundle;

import android.os.Bundle;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.l.h_2;

import java.util.ArrayList;

import media.BundleStorable;
import media.MediaEntry;

import com.google.common.collect.ImmutableList;

import text.Caption;
import text.CaptionGroup;

import util.BundleLists;
import com.google.android.exoplayer2.util.Assertions;

public final class MediaBundleCreator
implements h_2,
BundleStorable.Creator {
    public final int variant;

    public MediaBundleCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object object) {
        ((g_2.a_2)object).hG();
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 1: {
                MediaEntry.ClipSettings.Builder builder = new MediaEntry.ClipSettings.Builder();
                MediaEntry.ClipSettings defaults = MediaEntry.ClipSettings.DEFAULT;
                // A missing key takes the default's start. A negative start fails checkArgument
                // with IllegalArgumentException before the builder is touched.
                long startPositionMs = bundle.getLong(MediaEntry.ClipSettings.KEY_START_POSITION, defaults.startPositionMs);
                Assertions.checkArgument(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(MediaEntry.ClipSettings.KEY_END_POSITION, defaults.endPositionMs);
                // Long.MIN_VALUE is let through alongside non-negative ends. An end of -5 throws
                // IllegalArgumentException, while an end of Long.MIN_VALUE is accepted.
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
                builder.endPositionMs = endPositionMs;
                builder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.ClipSettings.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.ClipSettings.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.ClipSettings.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new MediaEntry.ClipProperties(builder);
            }
            default: {
                ArrayList arrayList = bundle.getParcelableArrayList(CaptionGroup.KEY_CAPTIONS);
                // A missing caption list becomes an empty ImmutableList rather than null.
                // Otherwise each stored Bundle is turned back into a Caption through
                // Caption.CREATOR.
                ImmutableList captions = arrayList == null ? ImmutableList.of() : BundleLists.fromBundleList(Caption.CREATOR, arrayList);
                bundle.getLong(CaptionGroup.KEY_PRESENTATION_TIME);
                return new CaptionGroup(captions);
            }
        }
    }
}
