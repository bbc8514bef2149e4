package extractor;

import java.lang.reflect.Constructor;

/**
 * The order in which extractors try a file, by file type, and the loader of extractors that come
 * from extension modules.
 */
public final class ExtractorRegistry {
    /** FLV, FLAC, WAV, MP4, AMR, PS, OGG, TS, Matroska, ADTS, AC-3, AC-4, MP3, JPEG. */
    public static final int[] FILE_TYPE_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 14};

    /**
     * Extension extractors are built by reflection through a supplied constructor.
     */
    public static final class ExtensionLoader {
        /** Finds the extension extractor's constructor. */
        public interface ConstructorSupplier {
            /**
             * Either exception means the extension's extractor cannot be built.
             */
            Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
        }
    }
}
