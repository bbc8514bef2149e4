/*
 * Runs download tasks on a thread pool whose core size grows with the backlog and drops back to a
 * floor when idle. It also turns a task's outcome into a JSON reply on the task's message. enqueue
 * adjusts the pool before submitting. A rejected submission goes straight to handleResponse with
 * no headers.
 */
package app.ads2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadQueue implements DownloadTask.DownloadListener {

    public final LinkedBlockingQueue<Runnable> pending;
    public final ThreadPoolExecutor executor;
    public int minThreads;
    public int maxThreads;
    public double growthFactor;

    public DownloadQueue() {
        this.pending = new LinkedBlockingQueue<>();
        this.minThreads = 4;
        this.maxThreads = 16;
        this.growthFactor = 1.0d;
        // The work queue is unbounded, so the executor never starts threads beyond its core size
        // despite the huge maximum; growth happens only through setCorePoolSize in enqueue.
        this.executor = new ThreadPoolExecutor(minThreads, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, pending);
    }

    @Override
    public final void handleResponse(DownloadTask task, AdMessage message, Map<String, List<String>> headers) {
        JsonWrapper reply = new JsonWrapper();
        JsonUtils.putString(reply, "url", task.url);
        JsonUtils.putBoolean(reply, "success", task.success);
        JsonUtils.putInt(task.status, reply, "status");
        JsonUtils.putString(reply, "body", task.body);
        JsonUtils.putInt(task.size, reply, "size");
        if (headers != null) {
            JsonWrapper headersJson = new JsonWrapper();
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                String list = header.getValue().toString();
                // List.toString wraps values in brackets, so trimming the first and last
                // characters turns [a, b] into a, b; entries with a null key are skipped.
                list = list.substring(1, list.length()-1);
                if (header.getKey() != null) {
                    JsonUtils.putString(headersJson, header.getKey(), list);
                }
            }
            JsonUtils.putJson(reply, "headers", headersJson);
        }
        message.reply(reply).send();
    }

    public final void enqueue(DownloadTask task) {
        // Grow the core pool while the queue backs up, shrink it back to minThreads when the queue is empty.
        final int poolSize = executor.getCorePoolSize(); // core threads in pool
        final int queueSize = pending.size(); // number of pending URLs
        // With minThreads 4 and factor 1.0, a pool of 4 grows once two tasks are pending (2 > 1).
        // A pool of 6 needs four pending (4 > 3), up to maxThreads.
        final boolean increaseThreads = queueSize * growthFactor > poolSize - minThreads + 1;
        final boolean decreaseThreads = queueSize == 0 && poolSize > minThreads;
        if (increaseThreads && poolSize < maxThreads) {
            executor.setCorePoolSize(poolSize + 1);
        }
        else if (decreaseThreads) {
            executor.setCorePoolSize(minThreads);
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            String message = "execute download for url " + task.url;
            LogUtils.log("RejectedExecutionException: ThreadPoolExecutor unable to " + message, 0, 0, true);
            handleResponse(task, task.message, null);
        }
    }
}
