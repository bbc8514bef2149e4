package app.async;

import BrX.qH;
import BrX.vB;
import BrX.xb_2;

import kotlinx.coroutines.Deferred;

public final class DeferredFutures {
    /**
     * Bridges the yt future to a listenable vB by registering FutureCompletion on it; the returned
     * future is completed once the source finishes.
     */
    public static vB asListenableFuture(Deferred future) {
        qH completer = new qH();
        vB listenable = new vB(completer);
        completer.if__2 = listenable;
        completer.do_ = FutureListener.class;

        try {
            future.invokeOnCompletion(new FutureCompletion(completer, future));
            completer.do_ = "Deferred.asListenableFuture";
        } catch (Exception e) {
            xb_2 state = listenable.else_;
            state.getClass();
            xb_2.Ax failure = new xb_2.Ax(e);
            if (xb_2.catch_.if__2(state, null, failure)) {
                xb_2.if__2(state);
            }
        }
        return listenable;
    }
}
