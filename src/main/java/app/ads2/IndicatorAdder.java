/*
 * Builds the video's indicator view and pins it to the bottom-left corner of the video's
 * container, sized from the screen density.
 */
package app.ads2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public final class IndicatorAdder implements Runnable {
    public final Context context;
    public final AdVideoView video;

    public IndicatorAdder(AdVideoView video, Context context) {
        this.video = video;
        this.context = context;
    }

    @Override
    public final void run() {
        AdVideoView video = this.video;
        video.indicator = video.new Indicator(this.context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (4.0f * this.video.density), (int) (4.0f * this.video.density));
        // A top margin of the container height minus the square's side puts the indicator flush
        // with the bottom; at density 2.0 and height 400 the side is 8 and the margin is 392.
        layoutParams.setMargins(0, this.video.container.height - ((int) (4.0f * this.video.density)), 0, 0);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        this.video.container.addView(this.video.indicator, layoutParams);
    }
}
