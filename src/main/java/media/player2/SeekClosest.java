package media.player2;

import android.media.MediaPlayer;

public final class SeekClosest {
    public static void seekClosest(MediaPlayer mediaPlayer, long position) {
        // MediaPlayer.SEEK_CLOSEST is available from API level 26.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
