package app.async;

import BrX.qH;
import BrX.vB;
import BrX.xb_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;

/**
 * Completion callback for the deferred: a null throwable means success, CancellationException
 * means cancel, and anything else means failure.
 */
public final class FutureCompletion extends Lambda implements Function1 {
    public final qH<Object> completer;
    public final Deferred<Object> deferred;

    public FutureCompletion(qH<Object> completer, Deferred<Object> deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Object invoke(Object throwable) {
        Throwable arg = (Throwable) throwable;

        if (arg == null) {
            // The value is read only on the success path, where the deferred has finished.
            Object value = this.deferred.getCompleted();

            this.completer.new_ = true;
            qH<Object> completer = this.completer;
            vB<Object> listenable = completer.if__2;
            boolean set = false;
            if (listenable != null) {
                xb_2 state = listenable.else_;
                // a null result is stored as the shared null marker
                Object result = value == null ? xb_2.class_ : value;
                // Only the first completion wins; a listenable that is already set is left alone.
                if (xb_2.catch_.if__2(state, null, result)) {
                    xb_2.if__2(state);
                    set = true;
                }
            }
            // The completer drops its references only after it has actually completed the future,
            // so nothing is held afterwards.
            if (set) {
                completer.do_ = null;
                completer.if__2 = null;
                completer.for_ = null;
            }
        } else if (arg instanceof CancellationException) {
            this.completer.new_ = true;
            qH<Object> completer = this.completer;
            vB<Object> listenable = completer.if__2;
            // Cancellation is forwarded with interrupt set to true.
            boolean cancelled = listenable != null && listenable.else_.cancel(true);
            if (cancelled) {
                completer.do_ = null;
                completer.if__2 = null;
                completer.for_ = null;
            }
        } else {
            this.completer.new_ = true;
            qH<Object> completer = this.completer;
            vB<Object> listenable = completer.if__2;
            boolean set = false;
            if (listenable != null) {
                xb_2 state = listenable.else_;
                // Any other throwable is wrapped as the failure outcome of the listenable.
                xb_2.Ax failure = new xb_2.Ax(arg);
                if (xb_2.catch_.if__2(state, null, failure)) {
                    xb_2.if__2(state);
                    set = true;
                }
            }
            if (set) {
                completer.do_ = null;
                completer.if__2 = null;
                completer.for_ = null;
            }
        }

        return Unit.INSTANCE;
    }
}
