/*
 * Checks that each seek helper passes its position to MediaPlayer.seekTo with its own seek mode. A
 * MediaPlayer subclass records each call as position@mode instead of seeking, so the four calls
 * can be compared in order.
 */
package media.player2;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekModesTest {
    @Test
    public void seeksWithEachPreciseMode() {
        List<String> seeks = new ArrayList<>();
        // Overriding the two-argument seekTo means no real playback is needed.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public void seekTo(long msec, int mode) {
                seeks.add(msec + "@" + mode);
            }
        };
        SeekPreviousSync.seekPreviousSync(player, 10);
        SeekNextSync.seekNextSync(player, 20);
        SeekClosestSync.seekClosestSync(player, 30);
        SeekClosest.seekClosest(player, 40);
        assertEquals(List.of("10@" + MediaPlayer.SEEK_PREVIOUS_SYNC, "20@" + MediaPlayer.SEEK_NEXT_SYNC,
                "30@" + MediaPlayer.SEEK_CLOSEST_SYNC, "40@" + MediaPlayer.SEEK_CLOSEST), seeks);
    }
}
