/*
 * Supplies a single MPEG-TS extractor to a media pipeline, rebuilds track metadata from a Bundle,
 * and concatenates strings for other code; Logger uses appendAll to frame its messages. fromBundle
 * fills a TrackMetadata builder key by key and builds the result once at the end.
 */
package app.util3;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import media.BundleStorable;
import media.RatingValue;
import media.TrackMetadata;


public final class ExtractorProvider implements ExtractorsFactory, BundleStorable.Creator, ListenerSet.Event {
    /**
     * Appends the four strings to the given builder, which is changed in place, and returns its
     * full contents, including anything it held before. Example: a builder holding "[" plus "tag",
     * "]-[", "msg", "]" gives "[tag]-[msg]".
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    @Override // ExtractorsFactory
    public Extractor[] createExtractors() {
        // Each call creates a new array and a new TsExtractor, so callers never share an extractor
        // instance.
        return new Extractor[]{new TsExtractor()};
    }

    @Override // BundleStorable.Creator
    public BundleStorable fromBundle(Bundle bundle) {
        // Text fields are read without a presence check; a missing key leaves the builder field
        // null, because Bundle returns null for an absent char sequence.
        TrackMetadata.Builder builder = new TrackMetadata.Builder();
        builder.title = bundle.getCharSequence(TrackMetadata.KEY_TITLE);
        builder.artist = bundle.getCharSequence(TrackMetadata.KEY_ARTIST);
        builder.albumTitle = bundle.getCharSequence(TrackMetadata.KEY_ALBUM_TITLE);
        builder.albumArtist = bundle.getCharSequence(TrackMetadata.KEY_ALBUM_ARTIST);
        builder.displayTitle = bundle.getCharSequence(TrackMetadata.KEY_DISPLAY_TITLE);
        builder.subtitle = bundle.getCharSequence(TrackMetadata.KEY_SUBTITLE);
        builder.description = bundle.getCharSequence(TrackMetadata.KEY_DESCRIPTION);
        // A missing array stays null.
        byte[] byteArray = bundle.getByteArray(TrackMetadata.KEY_ARTWORK_DATA);
        String artworkDataTypeKey = TrackMetadata.KEY_ARTWORK_DATA_TYPE;
        // The data type is boxed only when the key is present, so an absent key becomes null
        // rather than getInt's default of 0.
        Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? Integer.valueOf(bundle.getInt(artworkDataTypeKey)) : null;
        // The bytes are cloned so the built metadata does not share the array held by the bundle.
        builder.artworkData = byteArray == null ? null : (byte[]) byteArray.clone();
        builder.artworkDataType = artworkDataType;
        builder.artworkUri = (Uri) bundle.getParcelable(TrackMetadata.KEY_ARTWORK_URI);
        builder.writer = bundle.getCharSequence(TrackMetadata.KEY_WRITER);
        builder.composer = bundle.getCharSequence(TrackMetadata.KEY_COMPOSER);
        builder.conductor = bundle.getCharSequence(TrackMetadata.KEY_CONDUCTOR);
        builder.genre = bundle.getCharSequence(TrackMetadata.KEY_GENRE);
        builder.compilation = bundle.getCharSequence(TrackMetadata.KEY_COMPILATION);
        builder.station = bundle.getCharSequence(TrackMetadata.KEY_STATION);
        builder.extras = bundle.getBundle(TrackMetadata.KEY_EXTRAS);
        String userRatingKey = TrackMetadata.KEY_USER_RATING;
        // A rating is decoded by the rating factory only when the key exists and maps to a
        // non-null bundle; otherwise userRating keeps whatever the builder already held.
        if (bundle.containsKey(userRatingKey)) {
            Bundle userRatingBundle = bundle.getBundle(userRatingKey);
            if (userRatingBundle != null) {
                builder.userRating = (RatingValue) RatingValue.FACTORY.fromBundle(userRatingBundle);
            }
        }
        String overallRatingKey = TrackMetadata.KEY_OVERALL_RATING;
        if (bundle.containsKey(overallRatingKey)) {
            Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
            if (overallRatingBundle != null) {
                builder.overallRating = (RatingValue) RatingValue.FACTORY.fromBundle(overallRatingBundle);
            }
        }
        // Numeric and boolean fields sit behind presence checks because getInt and getBoolean
        // return 0 or false for absent keys, which could not be told apart from real values.
        // Example: a bundle with disc number 2 and no total disc count sets discNumber to 2 and
        // leaves totalDiscCount untouched.
        String trackNumberKey = TrackMetadata.KEY_TRACK_NUMBER;
        if (bundle.containsKey(trackNumberKey)) {
            builder.trackNumber = bundle.getInt(trackNumberKey);
        }
        String totalTrackCountKey = TrackMetadata.KEY_TOTAL_TRACK_COUNT;
        if (bundle.containsKey(totalTrackCountKey)) {
            builder.totalTrackCount = bundle.getInt(totalTrackCountKey);
        }
        String folderTypeKey = TrackMetadata.KEY_FOLDER_TYPE;
        if (bundle.containsKey(folderTypeKey)) {
            builder.folderType = bundle.getInt(folderTypeKey);
        }
        String isBrowsableKey = TrackMetadata.KEY_IS_BROWSABLE;
        if (bundle.containsKey(isBrowsableKey)) {
            builder.isBrowsable = bundle.getBoolean(isBrowsableKey);
        }
        String isPlayableKey = TrackMetadata.KEY_IS_PLAYABLE;
        if (bundle.containsKey(isPlayableKey)) {
            builder.isPlayable = bundle.getBoolean(isPlayableKey);
        }
        String recordingYearKey = TrackMetadata.KEY_RECORDING_YEAR;
        if (bundle.containsKey(recordingYearKey)) {
            builder.recordingYear = bundle.getInt(recordingYearKey);
        }
        String recordingMonthKey = TrackMetadata.KEY_RECORDING_MONTH;
        if (bundle.containsKey(recordingMonthKey)) {
            builder.recordingMonth = bundle.getInt(recordingMonthKey);
        }
        String recordingDayKey = TrackMetadata.KEY_RECORDING_DAY;
        if (bundle.containsKey(recordingDayKey)) {
            builder.recordingDay = bundle.getInt(recordingDayKey);
        }
        String releaseYearKey = TrackMetadata.KEY_RELEASE_YEAR;
        if (bundle.containsKey(releaseYearKey)) {
            builder.releaseYear = bundle.getInt(releaseYearKey);
        }
        String releaseMonthKey = TrackMetadata.KEY_RELEASE_MONTH;
        if (bundle.containsKey(releaseMonthKey)) {
            builder.releaseMonth = bundle.getInt(releaseMonthKey);
        }
        String releaseDayKey = TrackMetadata.KEY_RELEASE_DAY;
        if (bundle.containsKey(releaseDayKey)) {
            builder.releaseDay = bundle.getInt(releaseDayKey);
        }
        String discNumberKey = TrackMetadata.KEY_DISC_NUMBER;
        if (bundle.containsKey(discNumberKey)) {
            builder.discNumber = bundle.getInt(discNumberKey);
        }
        String totalDiscCountKey = TrackMetadata.KEY_TOTAL_DISC_COUNT;
        if (bundle.containsKey(totalDiscCountKey)) {
            builder.totalDiscCount = bundle.getInt(totalDiscCountKey);
        }
        String mediaTypeKey = TrackMetadata.KEY_MEDIA_TYPE;
        if (bundle.containsKey(mediaTypeKey)) {
            builder.mediaType = bundle.getInt(mediaTypeKey);
        }
        // The builder is local to this call, so no other caller sees it before it is passed whole
        // to the TrackMetadata constructor.
        return new TrackMetadata(builder);
    }

    @Override // ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    public ExtractorProvider() {}

    public ExtractorProvider(AnalyticsListener.EventTime eventContext, LoadEventInfo loadEventDetails, MediaLoadData mediaDetails) {}
}
