package app.async;

import com.google.android.exoplayer2.util.ListenerSet;

import w0.qH;

/**
 * Keeps a future and a callback; invoke ignores the callback and passes the future to the zN it
 * receives.
 */
public final class FutureListener implements ListenerSet.Event {
    public final Object future;
    public final Object callback;

    @Override
    public final void invoke(Object obj) {
        qH future = (qH) this.future;
        ((t0.zN) obj).do_(future);
    }

    public FutureListener(t0.zN.fK callback, Object future) {
        this.callback = callback;
        this.future = future;
    }
}
