package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import media.worker.CodecQueueRunner;

/**
 * A pool of entries kept for reuse. Idle entries are evicted in the background once they have
 * been idle for the keep-alive time, or when more than maxConcurrent of them are idle.
 */
public final class TaskQueue {
    /**
     * Runs the eviction loops of all queues; its threads end when idle.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    public final ArrayDeque<QueuedTask> queue = new ArrayDeque<>();
    public final int maxConcurrent;
    /**
     * Keep-alive time of an idle entry, in nanoseconds.
     */
    public final long timeout;
    /**
     * Guarded by this object's lock; true while an eviction loop runs, so put starts at most one
     * loop.
     */
    public boolean running;

    public TaskQueue(int maxConcurrent, long keepAlive, TimeUnit unit) {
        this.maxConcurrent = maxConcurrent;
        // Stored in nanoseconds, e.g. 5 minutes becomes 300,000,000,000.
        this.timeout = unit.toNanos(keepAlive);
    }

    /**
     * Adds an entry and starts the eviction loop if it is not running.
     */
    public synchronized void put(QueuedTask task) {
        // Checked and set under the lock, so two puts cannot both start a loop.
        if (!running) {
            running = true;
            executor.execute(new CodecQueueRunner(this, 1));
        }
        queue.add(task);
    }

    /**
     * A user gives the entry back; when no user holds it, it becomes idle from now.
     */
    public synchronized void release(QueuedTask task) {
        task.users--;
        // Clamped at 0, so an extra release cannot make the count negative.
        if (task.users <= 0) {
            task.users = 0;
            task.time = System.nanoTime();
            // Wakes threads waiting on this queue so they see the newly idle entry.
            notifyAll();
        }
    }

    /**
     * How many users hold the entry; 0 means it is idle.
     */
    public long userCount(QueuedTask task, long now) {
        // Only the held count, as release last left it, decides the answer.
        return task.users;
    }
}
