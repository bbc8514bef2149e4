package app.tasks;

/**
 * A job handed to a pool, and what runs in its place when the pool cannot take it.
 */
public final class TaskDispatcher {
    public interface Job extends Runnable {
    }

    /**
     * Not a Runnable, so a fallback can't be passed where a Job is expected.
     */
    public interface Fallback {
        void run();
    }
}
