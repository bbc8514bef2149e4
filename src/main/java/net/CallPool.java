package net;

import android.graphics.Typeface;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads2.AdSlot;
import app.ads2.LookupResult;
import http.FontLoader;

/**
 * The call pool of one HttpCallFactory: calls made but not yet run ("calls", the queue), calls
 * running (pending), the executor that runs enqueued calls, and how many calls may be queued and
 * running together (the priority). It is a pool only, so the loader callbacks do nothing.
 */
public final class CallPool extends FontLoader {
    /**
     * Copy-on-write lists let callers iterate while calls are added or removed.
     */
    public final CopyOnWriteArrayList<HttpCall> calls = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<HttpCall> pending = new CopyOnWriteArrayList<>();
    /**
     * Starts at 64, and setPoolSize replaces it. Volatile lets other threads see the new value
     * without locking.
     */
    public volatile int priority = 64;
    public ThreadPoolExecutor executor;

    @Override
    public void setPoolSize(int priority) {
        this.priority = priority;
    }

    @Override
    public synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            // No core threads, no thread limit, and idle threads end after 60 seconds. The
            // SynchronousQueue holds nothing, so each call gets an idle or a new thread.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }
        return executor;
    }

    @Override
    public CopyOnWriteArrayList getQueue() {
        return calls;
    }

    @Override
    public CopyOnWriteArrayList getPending() {
        return pending;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void applyTypeface(Typeface tf, boolean clear) {
    }

    @Override
    public void onResult(LookupResult result) {
    }

    @Override
    public void onSuccess(AdSlot slot) {
    }

    @Override
    public void onError(AdSlot slot) {
    }

    @Override
    public void onCancel(AdSlot slot) {
    }

    @Override
    public void onRetry(AdSlot slot) {
    }

    @Override
    public void onFinish(AdSlot slot) {
    }
}
