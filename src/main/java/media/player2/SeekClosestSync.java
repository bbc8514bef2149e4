package media.player2;

import android.media.MediaPlayer;

public final class SeekClosestSync {
    public static void seekClosestSync(MediaPlayer mediaPlayer, long position) {
        // Mode 2 is MediaPlayer.SEEK_CLOSEST_SYNC, available from API level 26.
        mediaPlayer.seekTo(position, 2);
    }
}
