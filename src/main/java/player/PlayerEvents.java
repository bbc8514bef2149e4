/*
 * Groups the callback a player uses to report changed PlayerInfo.
 */
package player;

/**
 * The player's events.
 */
public final class PlayerEvents {
    public interface Listener {
        void onInfoChanged(PlayerInfo info);
    }
}
