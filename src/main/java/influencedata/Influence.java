package influencedata;

/**
 * The influence of a channel on the current session.
 */
public final class Influence {
}
