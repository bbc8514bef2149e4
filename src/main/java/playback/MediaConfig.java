package playback;

/**
 * A media configuration handed with an analytics event; the factory that receives it keeps nothing.
 */
public final class MediaConfig {
}
