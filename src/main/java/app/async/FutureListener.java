package app.async;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Keeps a future and a callback; invoke ignores the callback and passes the future to the PlaybackListener it
 * receives.
 */
public final class FutureListener implements ListenerSet.Event {
    public final Object future;
    public final Object callback;

    @Override
    public final void invoke(Object listener) {
        ((PlaybackListener) listener).do_((PlaybackValue) this.future);
    }

    public FutureListener(PlaybackListener.EventTime callback, Object future) {
        this.callback = callback;
        this.future = future;
    }
}
