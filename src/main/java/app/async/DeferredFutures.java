package app.async;

import kotlinx.coroutines.Deferred;

public final class DeferredFutures {
    /**
     * Bridges the Deferred to a listenable SafeFuture by registering FutureCompletion on it; the
     * returned future is completed once the source finishes.
     */
    public static SafeFuture asListenableFuture(Deferred future) {
        Completer completer = new Completer();
        SafeFuture listenable = new SafeFuture(completer);
        completer.future = listenable;
        completer.tag = FutureListener.class;

        try {
            future.invokeOnCompletion(new FutureCompletion(completer, future));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            ResolvableFuture state = listenable.delegate;
            state.getClass();
            ResolvableFuture.Failure failure = new ResolvableFuture.Failure(e);
            if (ResolvableFuture.ATOMIC_HELPER.casValue(state, null, failure)) {
                ResolvableFuture.complete(state);
            }
        }
        return listenable;
    }
}
