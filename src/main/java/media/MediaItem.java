package media;

import android.net.Uri;
import android.os.Bundle;

import app.runner.MessageBundleCreator;

import java.util.List;

/**
 * Parts of a media item.
 */
public final class MediaItem {

    /** A side-loaded subtitle track: its URI, MIME type, language, flags, label and id. */
    public static final class SubtitleConfiguration implements Bundleable {
        public static final Bundleable.Creator CREATOR = new MessageBundleCreator();

        /**
         * Field keys 0 to 6 follow the field order below, and stored Bundles depend on them.
         */
        public static final String FIELD_URI = "0";
        public static final String FIELD_MIME_TYPE = "1";
        public static final String FIELD_LANGUAGE = "2";
        public static final String FIELD_SELECTION_FLAGS = "3";
        public static final String FIELD_ROLE_FLAGS = "4";
        public static final String FIELD_LABEL = "5";
        public static final String FIELD_ID = "6";

        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final int selectionFlags;
        public final int roleFlags;
        public final String label;
        public final String id;

        public SubtitleConfiguration(Builder builder) {
            uri = builder.uri;
            mimeType = builder.mimeType;
            language = builder.language;
            selectionFlags = builder.selectionFlags;
            roleFlags = builder.roleFlags;
            label = builder.label;
            id = builder.id;
        }

        public static final class Builder {
            public Uri uri;
            public String mimeType;
            public String language;
            public int selectionFlags;
            public int roleFlags;
            public String label;
            public String id;

            /**
             * Only the URI is needed; the other fields stay null or 0 until set.
             */
            public Builder(Uri uri) {
                this.uri = uri;
            }
        }
    }

    /**
     * Where and how an item is loaded: its URI (required), MIME type, log configuration, debug
     * logging settings, interactions, cache key and interaction batches (subtitle tracks).
     */
    public static final class Configuration implements Bundleable {
        /**
         * Keys 0 to 6 follow field order; KEY_INTERACTION_BATCHES holds the subtitle tracks.
         */
        public static final String KEY_URI = "0";
        public static final String KEY_TYPE = "1";
        public static final String KEY_LOG_CONFIGURATION = "2";
        public static final String KEY_DEBUG_LOGGING_SETTINGS = "3";
        public static final String KEY_INTERACTIONS = "4";
        public static final String KEY_CACHE_KEY = "5";
        public static final String KEY_INTERACTION_BATCHES = "6";

        public final Uri uri;
        public final String type;
        public final LogConfiguration logConfiguration;
        public final DebugLoggingSettings debugLoggingSettings;
        /**
         * Raw List types, so the element type of the entries is not checked at compile time.
         */
        public final List interactions;
        public final String cacheKey;
        public final List interactionBatches;

        /**
         * Arguments are stored as passed, lists included, so later changes to those lists show
         * here.
         */
        public Configuration(Uri uri, String type, LogConfiguration logConfiguration,
                DebugLoggingSettings debugLoggingSettings, List interactions, String cacheKey,
                List interactionBatches) {
            this.uri = uri;
            this.type = type;
            this.logConfiguration = logConfiguration;
            this.debugLoggingSettings = debugLoggingSettings;
            this.interactions = interactions;
            this.cacheKey = cacheKey;
            this.interactionBatches = interactionBatches;
        }
    }

    /** An item's log configuration, kept as the values of its Bundle. */
    public static final class LogConfiguration implements Bundleable {
        /**
         * The creator is the constructor, so a rebuilt configuration keeps the very Bundle it was
         * given.
         */
        public static final Bundleable.Creator CREATOR = LogConfiguration::new;

        public final Bundle values;

        public LogConfiguration(Bundle values) {
            this.values = values;
        }
    }

    /** An item's debug logging settings, kept as the values of their Bundle. */
    public static final class DebugLoggingSettings implements Bundleable {
        /**
         * The creator is the constructor, so a rebuilt instance keeps the Bundle it was given.
         */
        public static final Bundleable.Creator CREATOR = DebugLoggingSettings::new;

        public final Bundle values;

        public DebugLoggingSettings(Bundle values) {
            this.values = values;
        }
    }

    /** One of an item's interactions, kept as the values of its Bundle; InteractionCreator rebuilds it. */
    public static final class Interaction implements Bundleable {
        /**
         * No CREATOR here; InteractionCreator rebuilds it.
         */
        public final Bundle values;

        public Interaction(Bundle values) {
            this.values = values;
        }
    }
}
