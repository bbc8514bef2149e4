/*
 * Checks that three task runnables each run exactly one MediaSourceEventListener callback through
 * a dispatcher bound to window 3 and period "p". It also checks that ExtractorWrapper calls both
 * loading callbacks of a Player.EventListener with the flag held by a PlaybackState. Each callback
 * appends a string to the shared calls list, and the tests compare the full list, so both order
 * and count matter. PlayerFactory.scaleAndOffset(3, 100, 4, 8) gives 3 × 100 / 4 = 75 plus 8,
 * which is 83.
 */
package player;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import playback.PlaybackState;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {
    /**
     * JUnit creates a new test instance per test method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void deliversTheMediaSourceLoadEvents() {
        MediaSourceEventListener listener = new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                calls.add("started " + window + id.periodUid + info.uri + data.dataType);
            }

            @Override
            public void onLoadCompleted(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                calls.add("completed " + window + id.periodUid + info.uri + data.dataType);
            }

            @Override
            public void onUpstreamDiscarded(int window, MediaPeriodId id, MediaLoadData data) {
                calls.add("discarded " + window + id.periodUid + data.dataType);
            }
        };
        // Window 3 and period "p" come from the dispatcher, and they appear in both the started
        // and the completed records.
        MediaSourceEventListener.EventDispatcher dispatcher =
                new MediaSourceEventListener.EventDispatcher().withParameters(3, new MediaPeriodId("p"), 0);
        LoadEventInfo info = new LoadEventInfo(1, new DataSpec(Uri.parse("file:///c")), 0);
        MediaLoadData data = new MediaLoadData(1);

        // Each task is run synchronously on the test thread, so the order of the recorded calls is
        // the order of these three lines.
        new LoadStartedTask(dispatcher, listener, info, data, 1).run();
        new LoadCompletedTask(dispatcher, listener, info, data, 1).run();
        // The discard record shows q, not p, so this task passes its own period id while the
        // window 3 still comes from the dispatcher.
        new UpstreamDiscardedTask(dispatcher, listener, new MediaPeriodId("q"), data, 1).run();
        assertEquals(List.of("started 3pfile:///c1", "completed 3pfile:///c1", "discarded 3q1"), calls);
    }

    @Test
    public void tellsListenersTheLoadingFlagAndPlacesGridCells() {
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                calls.add("loading " + isLoading);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                calls.add("isLoading " + isLoading);
            }
        };
        // The PlaybackState built with true makes both callbacks receive true, the older
        // onLoadingChanged first.
        new ExtractorWrapper(new PlaybackState(true)).invoke(listener);
        assertEquals(List.of("loading true", "isLoading true"), calls);
        // 3 of 4 spans over 100 px, then the spacing
        assertEquals(83, PlayerFactory.scaleAndOffset(3, 100, 4, 8));
    }
}
