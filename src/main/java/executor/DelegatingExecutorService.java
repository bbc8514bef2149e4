/*
 * Wraps an ExecutorService and forwards every call unchanged, so scheduling, futures, shutdown and
 * exceptions all come from the wrapped service. The nested factories build worker threads.
 * BackgroundThreadFactory makes PriorityThread instances. NamedThreadFactory sits on top of it: it
 * wraps each runnable so the thread can run under a StrictMode network check and any throwable
 * goes to an ErrorHandler instead of escaping, then numbers and names the thread.
 */
package executor;

import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelegatingExecutorService
implements ExecutorService {
    /**
     * A null delegate makes every forwarded call throw NullPointerException.
     */
    public final ExecutorService delegate;
    /**
     * Set once in the static initializer, to ten seconds expressed in milliseconds.
     */
    public static final long KEEP_ALIVE_TIME_MS;
    public static volatile int instanceCount;

    public DelegatingExecutorService(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    @NonNull
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final <T> Future<T> submit(@NonNull Callable<T> task) {
        return this.delegate.submit(task);
    }

    @Override
    @NonNull
    public final <T> Future<T> submit(@NonNull Runnable runnable, T result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    @NonNull
    public final Future<?> submit(@NonNull Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    @NonNull
    public final <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    @NonNull
    public final <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> collection, long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    @NonNull
    public final <T> T invokeAny(@NonNull Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final <T> T invokeAny(@NonNull Collection<? extends Callable<T>> collection, long timeout, @NonNull TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        this.delegate.execute(runnable);
    }

    /**
     * Even toString forwards, so the wrapper prints as the wrapped service.
     */
    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    static {
        // TimeUnit.SECONDS.toMillis(10) gives 10000.
        KEEP_ALIVE_TIME_MS = TimeUnit.SECONDS.toMillis(10L);
    }

    /**
     * Receives any throwable that a runnable wrapped by NamedThreadFactory throws.
     */
    public interface ErrorHandler {
        void handle(Throwable throwable);

        // Logs every throwable.
        ErrorHandler DEFAULT_EXCEPTION_HANDLER = new ErrorHandler() {
            @Override
            public final void handle(Throwable throwable) {
                Log.e("DelegatingExecutor", "Task threw uncaught throwable", throwable);
            }
        };

    }

    /**
     * Decorates threads from a BackgroundThreadFactory with a wrapper runnable and a numbered
     * name. The counter lives in the instance, so numbers are unique only among threads from the
     * same factory.
     */
    public static final class NamedThreadFactory
    implements ThreadFactory {

        public final boolean preventNetworkOperations;
        /**
         * Starts at 0. Because it is atomic, concurrent newThread calls never receive the same
         * number.
         */
        public final AtomicInteger threadNum;
        public final ThreadFactory delegate;
        public final String name;
        public final ErrorHandler uncaughtThrowableStrategy;

        public NamedThreadFactory(BackgroundThreadFactory threadFactory, String name, boolean preventNetworkOperations) {
            // The handler is always DEFAULT_EXCEPTION_HANDLER, whatever the caller passes, so
            // throwables from tasks are logged.
            ErrorHandler errorHandler = ErrorHandler.DEFAULT_EXCEPTION_HANDLER;
            this.threadNum = new AtomicInteger();
            this.delegate = threadFactory;
            this.name = name;
            this.uncaughtThrowableStrategy = errorHandler;
            this.preventNetworkOperations = preventNetworkOperations;
        }

        @Override
        public final Thread newThread(@NonNull Runnable runnable) {
            // The new thread runs this wrapper, not the caller's runnable directly, so the policy
            // and the catch below surround the whole of the given runnable.
            Runnable wrapped = new Runnable() {
                @Override
                public final void run() {
                    NamedThreadFactory factory = NamedThreadFactory.this;
                    if (factory.preventNetworkOperations) {
                        // This is set inside run, so it affects the worker thread rather than the
                        // thread calling newThread. StrictMode then detects network access on that
                        // thread with the death penalty.
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    // Catching Throwable keeps failures from propagating out of run. They go to
                    // the handler and never reach the thread's uncaught-exception handler.
                    try {
                        runnable.run();
                    }
                    catch (Throwable throwable) {
                        factory.uncaughtThrowableStrategy.handle(throwable);
                    }
                }
            };
            // The delegate creates the thread around the wrapper. With BackgroundThreadFactory it
            // is a PriorityThread, which lowers its priority before the wrapper runs.
            Thread thread = this.delegate.newThread(wrapped);
            String threadName = this.name;
            StringBuilder stringBuilder = new StringBuilder().append("glide-");
            stringBuilder = stringBuilder.append(threadName).append("-thread-");
            // getAndIncrement returns the value before incrementing. With the name "source", the
            // first thread ends in -thread-0 and the next in -thread-1.
            int n = this.threadNum.getAndIncrement();
            stringBuilder = stringBuilder.append(n);
            thread.setName(stringBuilder.toString());
            return thread;
        }
    }

    /**
     * Creates each thread as a PriorityThread, with no naming or error handling of its own.
     */
    public static final class BackgroundThreadFactory
    implements ThreadFactory {
        @Override
        public final Thread newThread(@NonNull Runnable runnable) {
            return new PriorityThread(runnable);
        }
    }

}
