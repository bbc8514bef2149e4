package player;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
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
    @Test
    public void deliversTheMediaSourceLoadEvents() {
        List<String> calls = new ArrayList<>();
        MediaSourceEventListener listener = new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int window, MediaSource.MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                calls.add("started " + window + " " + id.periodUid + " " + info.uri + " " + data.dataType);
            }

            @Override
            public void onLoadCompleted(int window, MediaSource.MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                calls.add("completed " + window + " " + id.periodUid + " " + info.uri + " " + data.dataType);
            }

            @Override
            public void onUpstreamDiscarded(int window, MediaSource.MediaPeriodId id, MediaLoadData data) {
                calls.add("discarded " + window + " " + id.periodUid + " " + data.dataType);
            }
        };
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId("p");
        MediaSourceEventListener.EventDispatcher dispatcher =
                new MediaSourceEventListener.EventDispatcher().withParameters(3, period, 0);
        Uri uri = Uri.parse("file:///clip.mp4");
        LoadEventInfo info = new LoadEventInfo(1, new DataSpec(uri), 0);
        MediaLoadData data = new MediaLoadData(C.DATA_TYPE_MEDIA);

        new DispatchTask(dispatcher, listener, info, data, 1).run();
        new TransientTask(dispatcher, listener, info, data, 1).run();
        new ReturnTask(dispatcher, listener, new MediaSource.MediaPeriodId("q"), data, 1).run();

        assertEquals(List.of("started 3 p file:///clip.mp4 1", "completed 3 p file:///clip.mp4 1",
                "discarded 3 q 1"), calls);
    }

    @Test
    public void tellsListenersTheLoadingFlagAndPlacesGridCells() {
        List<String> calls = new ArrayList<>();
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
        new ExtractorWrapper(new PlaybackState(true)).invoke(listener);
        new ExtractorWrapper(new PlaybackState(false)).invoke(listener);
        assertEquals(List.of("loading true", "isLoading true", "loading false", "isLoading false"), calls);

        // 3 of 4 spans over 100 px, then the spacing
        assertEquals(83, PlayerFactory.scaleAndOffset(3, 100, 4, 8));
        assertEquals(8, PlayerFactory.scaleAndOffset(0, 100, 4, 8));
    }
}
