package player;

/**
 * What the player reports about itself to its listeners.
 */
public final class PlayerInfo {
}
