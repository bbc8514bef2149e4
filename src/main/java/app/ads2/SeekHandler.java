/*
 * Seeks an accepting, prepared video view to the payload's time in whole seconds, storing the
 * message and registering the view as the seek-complete listener.
 */
package app.ads2;

public final class SeekHandler implements BridgeHandler {

    public final AdVideoView video;

    public SeekHandler(AdVideoView video) {
        this.video = video;
    }

    @Override
    public final void handle(AdMessage message) {
        AdVideoView video = this.video;
        if (!AdVideoView.acceptsMessage(video, message)) return;
        if (!video.prepared) return;

        if (video.seeking) {
            video.seeking = false;
        }
        video.message = message;
        int seconds = message.payload.getIntOrZero("time");
        // Duration is truncated to whole seconds, so a 30.9 s clip gives 30, and a request for 30
        // marks the view as seeking.
        int duration = video.player.getDuration() / 1000;
        video.player.setOnSeekCompleteListener(video);
        video.player.seekTo(seconds * 1000);
        if (duration == seconds) {
            // seek target is the full duration
            video.seeking = true;
        }
    }
}
