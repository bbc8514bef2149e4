/*
 * Handles each bridge message by wrapping it in a download task that also holds this queue, then
 * enqueueing that task.
 */
package app.ads2;

public final class EventForwarder implements BridgeHandler {

    public final DownloadQueue queue;

    public EventForwarder(final DownloadQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void handle(final AdMessage message) {
        queue.enqueue(new DownloadTask(message, queue));
    }
}
