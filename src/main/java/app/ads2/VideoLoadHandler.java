/*
 * Shows the video when a message passes acceptsMessage for it; any other message is ignored.
 */
package app.ads2;

public final class VideoLoadHandler implements BridgeHandler {
    public final AdVideoView video;

    public VideoLoadHandler(AdVideoView video) {
        this.video = video;
    }

    @Override
    public final void handle(AdMessage message) {
        if (AdVideoView.acceptsMessage(this.video, message)) {
            this.video.show();
        }
    }
}
