/*
 * Each submit variant, and submitSafely, wraps its task with newTaskFor and queues it through
 * enqueue, returning the task itself as the Future. If queueing throws OutOfMemoryError, a
 * CompletedFuture holding null is returned instead. execute drops the task silently on that error,
 * while submitSafely and executeSafely run a fallback supplied by the caller. Core threads may
 * time out, so an idle pool can shrink to zero threads.
 */
package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.tasks.CompletedFuture;
import app.tasks.TaskDispatcher.Fallback;
import app.tasks.TaskDispatcher.Job;

/**
 * Thread pool that swallows out of memory errors raised while scheduling tasks.
 */
public final class SafeThreadPoolExecutor extends ThreadPoolExecutor {

    public SafeThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime, final TimeUnit timeUnit,
                           final BlockingQueue blockingQueue,
                           final PoolThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
        // Lets core threads exit after keepAliveTime idle, the same as the extra threads.
        this.allowCoreThreadTimeOut(true);
    }

    @Override
    public final Future<?> submit(final Runnable runnable) {
        try
        {
            return enqueue(newTaskFor(runnable, null));
        }
        catch (OutOfMemoryError oom)
        {
                return new CompletedFuture<>(null);
        }
    }

    public final Future submitSafely(final Job job, final Fallback fallback)
    {
        try
        {
            // The Job goes through the Runnable form of newTaskFor, so its Future yields null.
            return enqueue(newTaskFor(job, null));
        }
        catch (final OutOfMemoryError oom)
        {
            // The fallback runs on the calling thread, before the empty Future is returned.
            fallback.run();
                return new CompletedFuture<>(null);
        }
    }

    @Override
    public final <T> Future<T> submit(final Runnable runnable, final T t)
    {
        try
        {
            // On success the Future yields t once the runnable completes; on OutOfMemoryError the
            // returned Future yields null, not t.
            return enqueue(newTaskFor(runnable, t));
        }
        catch (OutOfMemoryError ex)
        {
            return new CompletedFuture<>(null);
        }
    }

    @Override
    public final <T> Future<T> submit(final Callable<T> callable)
    {
        try
        {
            return enqueue(newTaskFor(callable));
        }
        catch (OutOfMemoryError ex)
        {
            return new CompletedFuture<>(null);

        }
    }

    /** Queues the task past this class's execute, which would swallow an OutOfMemoryError. */
    private <T> RunnableFuture<T> enqueue(final RunnableFuture<T> task) {
        super.execute(task);
        return task;
    }

    @Override
    public final void execute(final Runnable runnable) {
        try {
            // An OutOfMemoryError here is swallowed with no fallback, so the runnable is never
            // run.
            super.execute(runnable);
        }
        catch (OutOfMemoryError ex)
        {
        }
    }

    /**
     * fallback runs on the caller's thread only when queueing runnable fails with
     * OutOfMemoryError.
     */
    public final void executeSafely(final Runnable runnable, final Runnable fallback)
    {
        try {
            super.execute(runnable);
        }
        catch (OutOfMemoryError ex)
        {
            fallback.run();
        }

    }

}
