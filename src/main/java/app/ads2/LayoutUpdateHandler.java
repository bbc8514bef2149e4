/*
 * Handles layout messages for an AdVideoView by copying x, y, width and height from the payload
 * into the view's fields and its layout parameters. If the view has a visible indicator, the
 * indicator is placed again as well.
 */
package app.ads2;

/**
 * Applies position and size from the message to an accepted video.
 */
public final class LayoutUpdateHandler implements BridgeHandler {
    public final AdVideoView video;

    @Override
    public final void handle(AdMessage message) {
        AdVideoView video = this.video;
        if(AdVideoView.acceptsMessage(video, message)) {
            JsonWrapper payload = message.payload;
            video.viewX = payload.getIntOrZero("x");
            video.viewY = payload.getIntOrZero("y");
            video.viewWidth = payload.getIntOrZero("width");
            video.viewHeight = payload.getIntOrZero("height");
            // The cast requires the video's parent layout to give it FrameLayout parameters. The x
            // and y values become the left and top margins.
            android.widget.FrameLayout.LayoutParams params
                    = (android.widget.FrameLayout.LayoutParams)video.getLayoutParams();
            params.setMargins(video.viewX, video.viewY, 0, 0);
            params.width = video.viewWidth;
            params.height = video.viewHeight;
            video.setLayoutParams(params);

            // The indicator is a square 4 density-scaled pixels wide, placed at the left edge with
            // its bottom at the container's height. For example, with density 2.0 it is 8 by 8
            // pixels with a top margin of container.height minus 8.
            if(video.showIndicator && video.indicator != null) {
                android.widget.FrameLayout.LayoutParams indicatorParams = new android.widget.FrameLayout.LayoutParams(
                        (int)(4.0F * video.density), (int)(4.0F * video.density));
                indicatorParams.setMargins(0, video.container.height - (int)(4.0F * video.density), 0, 0);
                indicatorParams.gravity = android.view.Gravity.NO_GRAVITY;
                video.indicator.setLayoutParams(indicatorParams);
            }
        }
    }

    public LayoutUpdateHandler(AdVideoView video) { this.video = video; }
}
