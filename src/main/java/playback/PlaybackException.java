package playback;

/**
 * An error raised while the player handles a message.
 */
public class PlaybackException extends Exception {
    /**
     * Keeps only a message; no cause is attached.
     */
    public PlaybackException(String message) {
        super(message);
    }
}
