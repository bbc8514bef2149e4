/*
 * Wraps each incoming bridge message in a DownloadTask tied to this queue and passes it to
 * DownloadQueue.enqueue.
 */
package app.ads2;

public final class DownloadEnqueuer implements BridgeHandler {

    public final DownloadQueue downloader;

    public DownloadEnqueuer(DownloadQueue downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void handle(AdMessage message) {
        downloader.enqueue(new DownloadTask(message, downloader));
    }
}
