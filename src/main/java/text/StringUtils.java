package text;

/**
 * String building for the event-table queries.
 */
public final class StringUtils {
    public static String concat(String text, long value) {
        // Appends the decimal text of value, e.g. ("id=", 42) gives "id=42".
        return text + value;
    }
}
