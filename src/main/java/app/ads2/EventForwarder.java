package app.ads2;

public final class EventForwarder implements BridgeHandler {

    public final DownloadQueue target;

    public EventForwarder(final DownloadQueue queue) {
        target = queue;
    }

    @Override
    public final void handle(final AdMessage message) {
        // Each event becomes its own task, given the same queue it is enqueued on.
        target.enqueue(new DownloadTask(message, target));
    }
}
