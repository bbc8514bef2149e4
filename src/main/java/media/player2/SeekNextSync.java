package media.player2;

import android.media.MediaPlayer;

public final class SeekNextSync {
    public static void seekNextSync(MediaPlayer mediaPlayer, long position) {
        // Mode 1 is MediaPlayer.SEEK_NEXT_SYNC, available from API level 26.
        mediaPlayer.seekTo(position, 1);
    }
}
