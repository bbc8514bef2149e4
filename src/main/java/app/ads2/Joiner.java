package app.ads2;

/**
 * Joins strings into a builder that can be added to.
 */
public final class Joiner {
    /**
     * A null first throws; a null second appends "null".
     */
    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
