package app.async;

/** A value a playback listener is handed (see PlaybackListener). */
public class PlaybackValue {
}
