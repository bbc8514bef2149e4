/*
 * Groups three settings holders for a media entry, each with final fields and string keys numbered
 * from "0" within its own class. Ad and clip settings copy their values from a mutable Builder
 * once, at construction; live settings take theirs straight from constructor arguments.
 */
package media;

import android.net.Uri;

/**
 * Settings of a media entry, each rebuilt from a Bundle: ads, clipping and live playback.
 */
public final class MediaEntry {

    /** The ad tag to request ads with. */
    public static final class AdSettings implements BundleStorable {
        public static final String KEY_AD_TAG_URI = "0";

        public final Uri adTagUri;

        /**
         * Takes the builder's URI at construction; reassigning builder.adTagUri later doesn't
         * change this object.
         */
        public AdSettings(Builder builder) {
            adTagUri = builder.adTagUri;
        }

        public static final class Builder {
            public Uri adTagUri;

            /**
             * The tag URI is the builder's only setting and is given up front.
             */
            public Builder(Uri adTagUri) {
                this.adTagUri = adTagUri;
            }
        }
    }

    /** Which part of the media plays: start and end (Long.MIN_VALUE: to the end) and how. */
    public static class ClipSettings implements BundleStorable {
        public static final String KEY_START_POSITION = "0";
        public static final String KEY_END_POSITION = "1";
        public static final String KEY_RELATIVE_TO_LIVE_WINDOW = "2";
        public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = "3";
        public static final String KEY_STARTS_AT_KEY_FRAME = "4";
        /**
         * Built from an untouched Builder: start 0, end Long.MIN_VALUE, all three flags false, so
         * it clips nothing and plays the whole media.
         */
        public static final ClipSettings DEFAULT = new ClipSettings(new Builder());

        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        /**
         * Copies the five builder values once, so one Builder can be edited and reused to make
         * independent settings.
         */
        public ClipSettings(Builder builder) {
            startPositionMs = builder.startPositionMs;
            endPositionMs = builder.endPositionMs;
            relativeToLiveWindow = builder.relativeToLiveWindow;
            relativeToDefaultPosition = builder.relativeToDefaultPosition;
            startsAtKeyFrame = builder.startsAtKeyFrame;
        }

        public static final class Builder {
            public long startPositionMs;
            /**
             * Starts at the open-end marker, so a Builder that never sets an end keeps everything
             * after the start.
             */
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    /** Clip settings under their older name. */
    public static final class ClipProperties extends ClipSettings {
        /**
         * Hands the builder straight to ClipSettings, so the same builder gives both classes
         * identical values.
         */
        public ClipProperties(ClipSettings.Builder builder) {
            super(builder);
        }
    }

    /** Target, minimum and maximum live offsets and playback speeds. */
    public static final class LiveSettings implements BundleStorable {
        public static final String KEY_TARGET_OFFSET_MS = "0";
        public static final String KEY_MIN_OFFSET_MS = "1";
        public static final String KEY_MAX_OFFSET_MS = "2";
        public static final String KEY_MIN_PLAYBACK_SPEED = "3";
        public static final String KEY_MAX_PLAYBACK_SPEED = "4";

        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        /**
         * Stores the five values exactly as passed, with no defaults or checks, so callers must
         * supply offsets and speeds that fit together.
         */
        public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs,
                            float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }
}
