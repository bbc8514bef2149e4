package playback;

import com.google.android.exoplayer2.Player;

/**
 * Player constants shared by the listener dispatchers.
 */
public final class PlayerGlobals {
    /**
     * The event that tells listeners the loading flag changed.
     */
    public static final int STATE_FLAGS = Player.EVENT_IS_LOADING_CHANGED;
}
