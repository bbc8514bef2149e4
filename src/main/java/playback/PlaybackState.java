package playback;

/**
 * A player's state as its listeners are told of it: whether the player is loading.
 */
public final class PlaybackState {
    /**
     * Fixed at construction, so a change of loading needs a new state.
     */
    public final boolean isLoading;

    public PlaybackState(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
