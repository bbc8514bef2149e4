/*
 * Defers one of three callbacks chosen by a kind tag. Kinds 0 and 1 cast the two stored arguments
 * and pass them to static methods. Any other kind treats them as an output dispatcher and decoder
 * counters, and tells the dispatcher's listener that decoding stopped.
 */
package app.dispatch;

import com.applovin.impl.mediation.b.c_2;
import com.applovin.impl.mediation.b_2;
import com.applovin.impl.sdk.utils.f_2;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                b_2.do_((b_2) first, (c_2) second);
                return;
            case 1:
                f_2.do_((f_2) first, (Runnable) second);
                return;
            default: {
                output.OutputListener.Dispatcher dispatcher = (output.OutputListener.Dispatcher) first;
                DecoderCounters counters = (DecoderCounters) second;
                // The result is discarded; the call throws a NullPointerException when the
                // dispatcher is null, before the counters are locked.
                dispatcher.getClass();
                // Takes the counters' monitor so their latest values are visible before dispatch.
                synchronized (counters) {
                }
                output.OutputListener listener = dispatcher.listener;
                listener.onStopped(counters);
            }
        }
    }
}
