package app.ui;

import java.util.regex.Pattern;

/**
 * Finds decoders and ranks them with a score function.
 */
public final class CodecLookup {
    /** A codec profile's trailing number, with at most one non-digit before it. */
    public static final Pattern codecPattern = Pattern.compile("^\\D?(\\d+)$");

    /** Scores one candidate: higher comes first. */
    public interface ScoreFunction {
        /**
         * Takes the candidate as a plain Object; implementations cast it themselves.
         */
        int getScore(Object item);
    }
}
