package media.player2;

import android.media.MediaPlayer;

public final class SeekPreviousSync {
    public static void seekPreviousSync(MediaPlayer mediaPlayer, long position) {
        // MediaPlayer.SEEK_PREVIOUS_SYNC is available from API level 26.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
