/*
 * Dispatches one of three deferred actions by kind. Kind 0 forwards to a static call, and kind 1
 * tells an output dispatcher's listener that decoding started. Any other kind fulfils a
 * DeferredProvider once with a supplier and hands that supplier to the handler that was waiting
 * for it.
 */
package app.dispatch;

import util.supplier.ValueSupplier;

import com.applovin.impl.mediation.c_2;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import provider.Deferred;
import provider.DeferredProvider;

public final class ProvideTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProvideTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                c_2.do_((c_2) first, (com.applovin.impl.mediation.b.c_2) second);
                return;
            case 1: {
                output.OutputListener.Dispatcher dispatcher = (output.OutputListener.Dispatcher) first;
                DecoderCounters counters = (DecoderCounters) second;
                dispatcher.getClass();
                dispatcher.listener.onStarted(counters);
                return;
            }
            default: {
                DeferredProvider provider = (DeferredProvider) first;
                ValueSupplier supplier = (ValueSupplier) second;
                // Rejects a second provide: after the first one, delegate holds the supplier and
                // no longer equals EMPTY.
                if (provider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler holder;
                // Handler and delegate are swapped under the provider's lock so the pending
                // handler is taken exactly once and cleared from the provider before it is invoked
                // outside the lock.
                synchronized (provider) {
                    holder = provider.handler;
                    provider.handler = null;
                    provider.delegate = supplier;
                }
                // Fails with a NullPointerException when no handler was pending.
                holder.handle(supplier);
            }
        }
    }
}
