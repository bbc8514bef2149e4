package media;

import android.net.Uri;

/**
 * Parts of a media item.
 */
public final class MediaItem {

    /** A side-loaded subtitle track: its URI, MIME type, language, flags, label and id. */
    public static final class SubtitleConfiguration implements Bundleable {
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

            public Builder(Uri uri) {
                this.uri = uri;
            }
        }
    }
}
