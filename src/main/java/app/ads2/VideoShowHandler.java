package app.ads2;

/**
 * Shows the video only for messages it accepts; others are ignored.
 */
public final class VideoShowHandler implements BridgeHandler {
	public final AdVideoView video;

	@Override
	public final void handle(AdMessage message) {
		AdVideoView video = this.video;
		// This is the same check and effect as VideoLoadHandler.
		if(AdVideoView.acceptsMessage(video, message)) {
			video.show();
		}
	}

	public VideoShowHandler(AdVideoView video) {
		this.video = video;
	}
}
