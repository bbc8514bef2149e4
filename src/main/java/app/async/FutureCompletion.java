/*
 * Completion callback for a Deferred that copies its outcome into the SafeFuture held by the
 * shared Completer. A null argument means success and stores the value, a CancellationException
 * cancels the future, and any other throwable is stored as a Failure. Every branch first sets
 * attemptedSetting and then changes the delegate's state only if it is still null, so only the
 * first outcome can take effect. The Completer's future, tag and cancellationFuture are cleared
 * only when this call actually resolved the future.
 */
package app.async;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;

public final class FutureCompletion extends Lambda implements Function1 {
    public final Completer<Object> completer;
    public final Deferred<Object> deferred;

    public FutureCompletion(Completer<Object> completer, Deferred<Object> deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Object invoke(Object throwable) {
        Throwable arg = (Throwable) throwable;

        if (arg == null) {
            // This point is reached only when the argument is null, which means the Deferred
            // finished normally, so its completed value can be read.
            Object value = this.deferred.getCompleted();

            this.completer.attemptedSetting = true;
            Completer<Object> completer = this.completer;
            SafeFuture<Object> listenable = completer.future;
            boolean set = false;
            // The Completer's future can already be null if an earlier outcome cleared it, and in
            // that case nothing is stored.
            if (listenable != null) {
                ResolvableFuture state = listenable.delegate;
                // a null result is stored as the shared null marker
                Object result = value == null ? ResolvableFuture.NULL : value;
                // The compare-and-set from null fails when the future was already set or
                // cancelled; set then stays false, so the Completer keeps its references.
                if (ResolvableFuture.ATOMIC_HELPER.casValue(state, null, result)) {
                    ResolvableFuture.complete(state);
                    set = true;
                }
            }
            if (set) {
                completer.tag = null;
                completer.future = null;
                completer.cancellationFuture = null;
            }
        } else if (arg instanceof CancellationException) {
            this.completer.attemptedSetting = true;
            Completer<Object> completer = this.completer;
            SafeFuture<Object> listenable = completer.future;
            // cancel(true) asks for interruption and returns false if the future was already done,
            // which leaves the references in place.
            boolean cancelled = listenable != null && listenable.delegate.cancel(true);
            if (cancelled) {
                completer.tag = null;
                completer.future = null;
                completer.cancellationFuture = null;
            }
        } else {
            this.completer.attemptedSetting = true;
            Completer<Object> completer = this.completer;
            SafeFuture<Object> listenable = completer.future;
            boolean set = false;
            if (listenable != null) {
                ResolvableFuture state = listenable.delegate;
                // The throwable is wrapped so that readers of the future see it as the failure
                // cause and not as a normal value.
                ResolvableFuture.Failure failure = new ResolvableFuture.Failure(arg);
                if (ResolvableFuture.ATOMIC_HELPER.casValue(state, null, failure)) {
                    ResolvableFuture.complete(state);
                    set = true;
                }
            }
            if (set) {
                completer.tag = null;
                completer.future = null;
                completer.cancellationFuture = null;
            }
        }

        // Function1 has to return a value, so Unit stands in for "no result".
        return Unit.INSTANCE;
    }
}
