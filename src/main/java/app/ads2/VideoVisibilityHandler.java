package app.ads2;

import android.view.View;

/**
 * Shows or hides the video as the message's "visible" flag says, along with its linked view while
 * linked is set.
 */
public final class VideoVisibilityHandler implements BridgeHandler {

    public final AdVideoView video;

    public VideoVisibilityHandler(AdVideoView video) {
        this.video = video;
    }

    @Override
    public final void handle(final AdMessage message) {
        AdVideoView video = this.video;
        // Only a message aimed at this video changes visibility; others are ignored.
        if (AdVideoView.acceptsMessage(video, message)) {
            // A missing or false flag hides the video. Hidden views keep their layout space,
            // because INVISIBLE is used rather than GONE.
            if (message.payload.getBoolean("visible")) {
                video.setVisibility(View.VISIBLE);
                // A linked companion view follows the video's visibility, but only while linked
                // is set and the view exists.
                if (video.linked) {
                    View linkedView = video.linkedView;
                    if (linkedView != null) {
                        linkedView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                video.setVisibility(View.INVISIBLE);
                // Hiding follows the same linked rule as showing, so the companion never stays
                // visible alone while linked.
                if (video.linked) {
                    View linkedView = video.linkedView;
                    if (linkedView != null) {
                        linkedView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
