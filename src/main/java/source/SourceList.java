package source;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The playlist's media sources; their load events and errors go to one listener through a
 * forwarding listener.
 */
public final class SourceList {
    public final Listener listener;

    public SourceList(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        /**
         * windowIndex is boxed, so it can be null when an event belongs to no window.
         */
        void onEvent(Integer windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

        void onError(Integer windowIndex, MediaSource.MediaPeriodId periodId, Exception error);
    }

    public final class ForwardingListener {
        /**
         * An inner class, so each forwarding listener belongs to one list and reaches its listener
         * through it.
         */
        public final SourceList sourceList = SourceList.this;
    }
}
