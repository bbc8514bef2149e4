package media.player2;

import android.media.MediaPlayer;

public final class SeekNextSync {
    public static void seekNextSync(MediaPlayer mediaPlayer, long position) {
        // MediaPlayer.SEEK_NEXT_SYNC is available from API level 26.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
