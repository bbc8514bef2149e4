/*
 * Holds a track's descriptive metadata in 33 final fields, all set at once from a mutable Builder
 * whose public fields start out null. Every field is a reference type, so numbers and flags can be
 * absent just like text. Each field has a KEY_ constant naming its Bundle entry. A caller fills in
 * the Builder, then passes it to the constructor, which copies each field across.
 */
package media;

import android.net.Uri;
import android.os.Bundle;

/**
 * The metadata of a track, built with its Builder; the KEY_ constants name its Bundle entries.
 */
public final class TrackMetadata implements BundleStorable {
    /**
     * Each key's text is exactly the name of the field it belongs to, so title goes under "title";
     * this differs from the numbered keys of the media settings classes, where "0" means something
     * different in each class.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_ALBUM_TITLE = "albumTitle";
    public static final String KEY_ALBUM_ARTIST = "albumArtist";
    public static final String KEY_DISPLAY_TITLE = "displayTitle";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_ARTWORK_DATA = "artworkData";
    public static final String KEY_ARTWORK_DATA_TYPE = "artworkDataType";
    public static final String KEY_ARTWORK_URI = "artworkUri";
    public static final String KEY_WRITER = "writer";
    public static final String KEY_COMPOSER = "composer";
    public static final String KEY_CONDUCTOR = "conductor";
    public static final String KEY_GENRE = "genre";
    public static final String KEY_COMPILATION = "compilation";
    public static final String KEY_STATION = "station";
    public static final String KEY_EXTRAS = "extras";
    /**
     * A rating field may be null, meaning no rating object at all, or hold a RatingValue whose
     * value is -1, meaning a rating of known kind that is still unrated; the RatingValue keeps its
     * own type and value keys.
     */
    public static final String KEY_USER_RATING = "userRating";
    public static final String KEY_OVERALL_RATING = "overallRating";
    public static final String KEY_TRACK_NUMBER = "trackNumber";
    public static final String KEY_TOTAL_TRACK_COUNT = "totalTrackCount";
    public static final String KEY_FOLDER_TYPE = "folderType";
    public static final String KEY_IS_BROWSABLE = "isBrowsable";
    public static final String KEY_IS_PLAYABLE = "isPlayable";
    /**
     * Dates are split into separate year, month and day entries, so a partial date works: a year
     * of 1999 alone leaves recordingMonth and recordingDay null.
     */
    public static final String KEY_RECORDING_YEAR = "recordingYear";
    public static final String KEY_RECORDING_MONTH = "recordingMonth";
    public static final String KEY_RECORDING_DAY = "recordingDay";
    public static final String KEY_RELEASE_YEAR = "releaseYear";
    public static final String KEY_RELEASE_MONTH = "releaseMonth";
    public static final String KEY_RELEASE_DAY = "releaseDay";
    public static final String KEY_DISC_NUMBER = "discNumber";
    public static final String KEY_TOTAL_DISC_COUNT = "totalDiscCount";
    public static final String KEY_MEDIA_TYPE = "mediaType";

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final CharSequence description;
    /**
     * The constructor copies this array's reference, not its bytes, so writing into
     * builder.artworkData after construction also changes what this object holds.
     */
    public final byte[] artworkData;
    public final Integer artworkDataType;
    public final Uri artworkUri;
    public final CharSequence writer;
    public final CharSequence composer;
    public final CharSequence conductor;
    public final CharSequence genre;
    public final CharSequence compilation;
    public final CharSequence station;
    /**
     * Shared with the builder in the same way as artworkData: a key put into this Bundle later
     * shows up here too.
     */
    public final Bundle extras;
    public final RatingValue userRating;
    public final RatingValue overallRating;
    /**
     * Track and disc counts are stored independently; nothing here relates trackNumber to
     * totalTrackCount, so keeping, say, 3 of 12 consistent is the caller's job.
     */
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    public final Integer folderType;
    /**
     * Wrapper Booleans give three states: true, false, or null when the source said nothing.
     */
    public final Boolean isBrowsable;
    public final Boolean isPlayable;
    public final Integer recordingYear;
    public final Integer recordingMonth;
    public final Integer recordingDay;
    public final Integer releaseYear;
    public final Integer releaseMonth;
    public final Integer releaseDay;
    public final Integer discNumber;
    public final Integer totalDiscCount;
    public final Integer mediaType;

    /**
     * Copies all 33 builder fields one for one; reassigning a builder field afterwards leaves this
     * object untouched, so one builder can be edited and passed again to make a second, different
     * TrackMetadata.
     */
    public TrackMetadata(Builder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.displayTitle = builder.displayTitle;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
        this.artworkUri = builder.artworkUri;
        this.writer = builder.writer;
        this.composer = builder.composer;
        this.conductor = builder.conductor;
        this.genre = builder.genre;
        this.compilation = builder.compilation;
        this.station = builder.station;
        this.extras = builder.extras;
        this.userRating = builder.userRating;
        this.overallRating = builder.overallRating;
        this.trackNumber = builder.trackNumber;
        this.totalTrackCount = builder.totalTrackCount;
        this.folderType = builder.folderType;
        this.isBrowsable = builder.isBrowsable;
        this.isPlayable = builder.isPlayable;
        this.recordingYear = builder.recordingYear;
        this.recordingMonth = builder.recordingMonth;
        this.recordingDay = builder.recordingDay;
        this.releaseYear = builder.releaseYear;
        this.releaseMonth = builder.releaseMonth;
        this.releaseDay = builder.releaseDay;
        this.discNumber = builder.discNumber;
        this.totalDiscCount = builder.totalDiscCount;
        this.mediaType = builder.mediaType;
    }

    /**
     * Every field starts null, so a builder passed along untouched yields metadata with nothing
     * set; no field is required.
     */
    public static final class Builder {
        public CharSequence title;
        public CharSequence artist;
        public CharSequence albumTitle;
        public CharSequence albumArtist;
        public CharSequence displayTitle;
        public CharSequence subtitle;
        public CharSequence description;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public CharSequence writer;
        public CharSequence composer;
        public CharSequence conductor;
        public CharSequence genre;
        public CharSequence compilation;
        public CharSequence station;
        public Bundle extras;
        public RatingValue userRating;
        public RatingValue overallRating;
        public Integer trackNumber;
        public Integer totalTrackCount;
        public Integer folderType;
        public Boolean isBrowsable;
        public Boolean isPlayable;
        public Integer recordingYear;
        public Integer recordingMonth;
        public Integer recordingDay;
        public Integer releaseYear;
        public Integer releaseMonth;
        public Integer releaseDay;
        public Integer discNumber;
        public Integer totalDiscCount;
        public Integer mediaType;
    }
}
