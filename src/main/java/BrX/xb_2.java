package BrX;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future completed from outside, once: its state goes from null to a value (class_ for null),
 * a failure (Ax) or a cancel, by compare-and-set (catch_); if__2 then wakes the waiters and runs
 * the listeners.
 */
public class xb_2<V> implements ListenableFuture<V> {
    /** Stands for a null value, since a null state means "not done yet". */
    public static final Object class_ = new Object();
    public static final AtomicHelper catch_ = new AtomicHelper();

    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean listenersRan;

    /** Completes the future whose state was just set: waiters wake, listeners run. */
    public static void if__2(xb_2 future) {
        future.done.countDown();
        List<Object[]> toRun;
        synchronized (future.listeners) {
            future.listenersRan = true;
            toRun = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!listenersRan) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (catch_.if__2(this, null, new Cancellation(mayInterruptIfRunning))) {
            if__2(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return report();
    }

    private V report() throws ExecutionException {
        Object state = value;
        if (state instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (state instanceof Ax) {
            throw new ExecutionException(((Ax) state).exception);
        }
        return state == class_ ? null : (V) state;
    }

    /** The failure a future ended with. */
    public static final class Ax {
        public final Throwable exception;

        public Ax(Throwable exception) {
            this.exception = exception;
        }
    }

    /** The state of a cancelled future. */
    public static final class Cancellation {
        public final boolean wasInterrupted;

        public Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    /** Sets a future's state only if it still holds the expected one. */
    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<xb_2, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(xb_2.class, Object.class, "value");

        public boolean if__2(xb_2 future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
