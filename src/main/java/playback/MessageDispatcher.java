package playback;

/**
 * Delivers player messages to their targets.
 */
public final class MessageDispatcher {
}
