package app.async;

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
 * A future completed from outside, once: its state goes from null to a value (NULL for null),
 * a failure (Failure) or a cancel, by compare-and-set (ATOMIC_HELPER); complete then wakes the
 * waiters and runs the listeners.
 */
public class ResolvableFuture<V> implements ListenableFuture<V> {
    /** Stands for a null value, since a null state means "not done yet". */
    public static final Object NULL = new Object();
    /**
     * One shared helper serves all instances, since its field updater works on any of them.
     */
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public volatile Object value;
    /**
     * Released once, at completion; get waits on it rather than polling value.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Object[]> listeners = new ArrayList<>();
    /**
     * Guarded by listeners. Once this is set, new listeners run at once instead of being queued.
     */
    private boolean listenersRan;

    /** Completes the future whose state was just set: waiters wake, listeners run. */
    public static void complete(ResolvableFuture future) {
        // Callers must set the state first, because waiters woken here read value at once.
        future.done.countDown();
        List<Object[]> toRun;
        synchronized (future.listeners) {
            future.listenersRan = true;
            // Listeners run on a copy, outside the lock, so a listener that adds another runs it
            // directly and does not block.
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
            // Checked under the lock, so a listener added during complete is either copied there
            // or run here, never lost.
            if (!listenersRan) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the first completion wins: after a value, failure or cancel this returns false. The
        // interrupt flag is only recorded here.
        if (ATOMIC_HELPER.casValue(this, null, new Cancellation(mayInterruptIfRunning))) {
            complete(this);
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
        // Done covers a value, a failure and a cancel alike.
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
        // When the wait times out the state is not read at all.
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
        if (state instanceof Failure) {
            throw new ExecutionException(((Failure) state).exception);
        }
        // NULL, stored for a null result, comes back as null.
        return state == NULL ? null : (V) state;
    }

    /** The failure a future ended with. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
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
        private static final AtomicReferenceFieldUpdater<ResolvableFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Object.class, "value");

        public boolean casValue(ResolvableFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
