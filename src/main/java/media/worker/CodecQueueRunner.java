/*
 * Runs one of two jobs chosen by taskId. 0 starts the MediaCodec target. Any other value runs a
 * cleanup loop for a TaskQueue target, which evicts idle entries and closes their resources until
 * the queue is empty. The loop reads and updates the queue only while holding its monitor, and it
 * waits on that same monitor between passes.
 */
package media.worker;

import android.media.MediaCodec;

import tasks.QueuedTask;
import tasks.TaskQueue;
import streamutil.Closeables;

public final class CodecQueueRunner implements Runnable {
    public final int taskId;
    public final Object target;

    public CodecQueueRunner(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((MediaCodec) this.target).start();
                return;
            default:
                TaskQueue taskQueue = (TaskQueue) this.target;
                taskQueue.getClass();
                while (true) {
                    long nanoTime = System.nanoTime();
                    QueuedTask queuedTask = null;
                    QueuedTask removedTask = null;
                    synchronized (taskQueue) {
                        long longestIdle = Long.MIN_VALUE;
                        int idleCount = 0;
                        int busyCount = 0;
                        // Each pass counts busy and idle entries and keeps the idle one with the
                        // oldest time stamp.
                        for (QueuedTask candidate : taskQueue.queue) {
                            // An entry with users counts as busy; one with none counts as idle.
                            if (taskQueue.userCount(candidate, nanoTime) > 0) {
                                busyCount++;
                            } else {
                                idleCount++;
                                long idleDuration = nanoTime - candidate.time;
                                if (idleDuration > longestIdle) {
                                    queuedTask = candidate;
                                    longestIdle = idleDuration;
                                }
                            }
                        }
                        // from here on nanoTime holds the time to wait, or -1 to stop
                        long keepAlive = taskQueue.timeout;
                        // Evicts when the oldest idle entry has reached the timeout or when too
                        // many entries are idle. For example, a timeout of 5,000,000,000 ns with a
                        // longest idle of 3,000,000,000 ns falls to the next branch and waits
                        // 2,000,000,000 ns.
                        if (longestIdle >= keepAlive || idleCount > taskQueue.maxConcurrent) {
                            taskQueue.queue.remove(queuedTask);
                            removedTask = queuedTask;
                            nanoTime = 0;
                        } else if (idleCount > 0) {
                            nanoTime = keepAlive - longestIdle;
                        } else if (busyCount > 0) {
                            nanoTime = keepAlive;
                        } else {
                            // An empty queue clears running and ends the loop.
                            taskQueue.running = false;
                            nanoTime = -1;
                        }
                    }
                    if (removedTask != null) {
                        // The resource is closed outside the lock, and the loop then rescans at
                        // once.
                        Closeables.closeQuietly(removedTask.resource);
                        nanoTime = 0;
                    }
                    if (nanoTime == -1) {
                        return;
                    }
                    if (nanoTime > 0) {
                        long millis = nanoTime / 1000000;
                        // wait takes whole milliseconds plus a nanosecond remainder below
                        // 1,000,000, so 2,500,000 ns becomes 2 ms and 500,000 ns.
                        long nanos = nanoTime - (1000000 * millis);
                        synchronized (taskQueue) {
                            try {
                                // An interrupt is swallowed, so it only ends the wait early, and
                                // the next pass recomputes.
                                taskQueue.wait(millis, (int) nanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
        }
    }
}
