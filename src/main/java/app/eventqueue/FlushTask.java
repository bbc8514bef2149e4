/*
 * Task that asks its EventWorker to dispatch with code 2 when run, and does nothing if it was
 * built with no worker.
 */
package app.eventqueue;

import eventthread.EventWorker;
import task.BaseTask;

public final class FlushTask extends BaseTask {

    public final EventWorker worker;

    public FlushTask(EventWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        if (worker != null) {
            worker.dispatch(2);
        }
    }
}
