package media.player2;

import android.media.MediaPlayer;

public final class SeekClosestSync {
    public static void seekClosestSync(MediaPlayer mediaPlayer, long position) {
        // MediaPlayer.SEEK_CLOSEST_SYNC is available from API level 26.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
