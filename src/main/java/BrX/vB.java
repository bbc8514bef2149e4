package BrX;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future a completer's user gets: every call goes to its resolvable state, else_. */
public final class vB<T> implements ListenableFuture<T> {
    public final qH<T> completer;
    public final xb_2<T> else_ = new xb_2<>();

    public vB(qH<T> completer) {
        this.completer = completer;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        else_.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return else_.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return else_.isCancelled();
    }

    @Override
    public boolean isDone() {
        return else_.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return else_.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return else_.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "vB{tag=" + completer.do_ + ", done=" + isDone() + "}";
    }
}
