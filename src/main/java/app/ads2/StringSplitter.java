package app.ads2;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits text at a fixed separator.
 */
public final class StringSplitter {
    public final String separator;

    public StringSplitter(String separator) {
        this.separator = separator;
    }

    // At most limit parts: the last part keeps any further separators.
    public final List<String> split(int limit, String text) {
        // The separator is quoted, so "." splits at dots. A limit of 0 drops trailing empty parts.
        return Arrays.asList(text.split(Pattern.quote(separator), limit));
    }
}
