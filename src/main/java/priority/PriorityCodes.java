package priority;

/**
 * Maps a delivery priority to the int code stored in the transport_contexts table.
 */
public final class PriorityCodes {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public static int toCode(Priority priority) {
        // DEFAULT is 0, VERY_LOW 1 and HIGHEST 2, so reordering the constants changes stored
        // codes.
        return priority.ordinal();
    }
}
