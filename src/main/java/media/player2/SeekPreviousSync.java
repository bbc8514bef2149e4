package media.player2;

import android.media.MediaPlayer;

public final class SeekPreviousSync {
    public static void seekPreviousSync(MediaPlayer mediaPlayer, long position) {
        // Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC, available from API level 26.
        mediaPlayer.seekTo(position, 0);
    }
}
