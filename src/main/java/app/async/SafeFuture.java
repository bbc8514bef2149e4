/*
 * Exposes the ResolvableFuture it creates as its delegate and forwards every Future and listener
 * call to it. It keeps the completer so toString can show its tag.
 */
package app.async;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future a completer's user gets: every call goes to its delegate, a ResolvableFuture. */
public final class SafeFuture<T> implements ListenableFuture<T> {
    public final Completer<T> completer;
    /**
     * SafeFuture has no setter, so completing means setting this delegate's value with
     * ATOMIC_HELPER.casValue and then calling ResolvableFuture.complete.
     */
    public final ResolvableFuture<T> delegate = new ResolvableFuture<>();

    public SafeFuture(Completer<T> completer) {
        this.completer = completer;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Succeeds only while no value, failure or cancel has been set on the delegate.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "SafeFuture{tag=" + completer.tag + ", done=" + isDone() + "}";
    }
}
