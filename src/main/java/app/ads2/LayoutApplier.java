/*
 * Moves and resizes an AdContainerEditText from a message's x, y, width and height, storing the
 * values on the view and applying them as FrameLayout margins and size.
 */
package app.ads2;

import android.widget.FrameLayout;

public final class LayoutApplier implements BridgeHandler {
    public final AdContainerEditText editText;

    public LayoutApplier(AdContainerEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void handle(AdMessage message) {
        // Messages that do not match this view are ignored, so its layout stays unchanged.
        if (this.editText.matchesMessage(message)) {
            JsonWrapper payload = message.payload;
            this.editText.containerOffsetX = payload.getIntOrZero("x");
            this.editText.containerOffsetY = payload.getIntOrZero("y");
            this.editText.containerWidth = payload.getIntOrZero("width");
            this.editText.containerHeight = payload.getIntOrZero("height");
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.editText.getLayoutParams();
            // Only the left and top margins carry the offset; for example, x=10 and y=20 give
            // margins (10, 20, 0, 0).
            layoutParams.setMargins(this.editText.containerOffsetX, this.editText.containerOffsetY, 0, 0);
            layoutParams.width = this.editText.containerWidth;
            layoutParams.height = this.editText.containerHeight;
            this.editText.setLayoutParams(layoutParams);
        }
    }
}
