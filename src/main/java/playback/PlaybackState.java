package playback;

/**
 * A player's state as its listeners are told of it: whether the player is loading.
 */
public final class PlaybackState {
    public final boolean flag;

    public PlaybackState(boolean flag) {
        this.flag = flag;
    }
}
