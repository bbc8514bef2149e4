package support;

import app.eventqueue.Manager;

/**
 * Ends the ad-log component's work: the shared manager's worker is stopped.
 */
public final class Finalizer {

    public static void finish() {
        // Stops the worker for every user of Manager.instance, not only for the caller.
        Manager.instance.stopWorker();
    }
}
