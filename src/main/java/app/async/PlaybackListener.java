package app.async;

/** A playback listener handed one value at a time. */
public interface PlaybackListener {
    void do_(PlaybackValue value);

    /** The moment of playback an event belongs to. */
    interface EventTime {
    }
}
