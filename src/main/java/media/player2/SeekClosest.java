package media.player2;

import android.media.MediaPlayer;

public final class SeekClosest {
    public static void seekClosest(MediaPlayer mediaPlayer, long position) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, available from API level 26.
        mediaPlayer.seekTo(position, 3);
    }
}
