/*
 * Collects callables and runs them all at once on a thread pool sized to the batch, returning
 * their results in task order. Calling runAll locks the batch, after which add ignores new tasks.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskBatch<T> {
    public final ArrayList<Callable<T>> tasks = new ArrayList<>();
    public boolean locked = false;

    public final ArrayList<T> runAll() {
        locked = true;
        ArrayList<T> results = new ArrayList<>();
        ArrayList<Callable<T>> tasks = this.tasks;

        // Each task gets its own thread; if no tasks were added, newFixedThreadPool(0) throws
        // IllegalArgumentException.
        ExecutorService executor = Executors.newFixedThreadPool(tasks.size());
        ArrayList<Future<T>> futures = new ArrayList<>();

        try {
            // invokeAll returns futures in the same order as the tasks, which lets the loop below
            // pair futures.get(i) with tasks.get(i); if it is interrupted or fails, futures stays
            // empty and an empty list is returned.
            futures.addAll(executor.invokeAll(tasks));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        } finally {
            executor.shutdownNow();
        }

        for (int i = 0; i < futures.size(); i++) {
            Future<T> future = futures.get(i);
            if (!future.isCancelled()) {
                try {
                    // A task that threw is left out, so the result list can be shorter than the
                    // task list, and positions then no longer line up with tasks.
                    results.add(future.get());
                } catch (Exception e) {
                }
            } else if (tasks.get(i) instanceof FallbackTask<?>) {
                // Cancelled tasks that can supply a substitute value still contribute one
                results.add(((FallbackTask<T>) tasks.get(i)).fallback());
            }
        }

        return results;
    }

    public final void add(Callable<T> task) {
        if (locked) {
            return;
        }
        tasks.add(task);
    }

    public interface FallbackTask<T> extends Callable<T> {
        T fallback();
    }
}
