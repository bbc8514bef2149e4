package synchronization;

/**
 * Runs work on the store under its lock.
 */
public interface SynchronizationGuard {
    interface CriticalSection {
        /**
         * Runs while the store's lock is held and returns its result.
         */
        Object execute();
    }
}
