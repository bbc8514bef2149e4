/*
 * Groups the player's callback interfaces. Each callback receives the player as a PlayerListeners,
 * and the error and info callbacks return a boolean.
 */
package media.player2;

public interface PlayerListeners {

    interface BufferingListener {
        void onBufferingUpdate(PlayerListeners player, int percent);
    }

    interface CompletionListener {
        void onCompletion(PlayerListeners player);
    }

    interface ErrorListener {
        boolean onError(PlayerListeners player, int what, int extra);
    }

    interface InfoListener {
        boolean onInfo(PlayerListeners player, int what, int extra);
    }

    interface PreparedListener {
        void onPrepared(PlayerListeners player);
    }

    interface SeekCompleteListener {
        void onSeekComplete(PlayerListeners player);
    }

    interface VideoSizeListener {
        /**
         * Reports the new width and height together with sarNum and sarDen.
         */
        void onVideoSizeChanged(PlayerListeners player, int width, int height, int sarNum, int sarDen);
    }
}
