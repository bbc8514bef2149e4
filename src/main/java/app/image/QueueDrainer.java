/*
 * Runs a request's task queue on the executor, polling tasks in FIFO order until none remain and
 * reporting each one to the tracking listener before and after it runs. Any Throwable stops the
 * run: an ErrorTask with code 2000 reports it, the remaining tasks are dropped, and the tracker
 * gets onTaskEnd named "exception" in place of the failing task's end.
 */
package app.image;

import app.task.ErrorTask;
import app.task.RequestTask;

import imagecache.TaskListener;

public final class QueueDrainer implements Runnable {
    public final ImageRequest request;

    public QueueDrainer(ImageRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            RequestTask task;
            while ((task = request.pendingTasks.poll()) != null) {
                TaskListener tracker = request.trackingListener;
                if (tracker != null) {
                    tracker.onTaskStart(task.getName(), request);
                }
                task.execute(request);
                if (tracker != null) {
                    tracker.onTaskEnd(task.getName(), request);
                }
            }
        } catch (Throwable t) {
            ErrorTask error = new ErrorTask(2000, t.getMessage(), t);
            error.execute(request);
            request.pendingTasks.clear();
            TaskListener tracker = request.trackingListener;
            if (tracker != null) {
                tracker.onTaskEnd("exception", request);
            }
        }
    }
}
