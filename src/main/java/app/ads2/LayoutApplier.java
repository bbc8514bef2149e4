package app.ads2;

import android.widget.FrameLayout;

public final class LayoutApplier implements BridgeHandler {
    public final AdContainerEditText container;

    public LayoutApplier(AdContainerEditText container) {
        this.container = container;
    }

    @Override // app.ads2.BridgeHandler
    public final void handle(AdMessage message) {
        if (this.container.matchesMessage(message)) {
            JsonWrapper p = message.payload;
            this.container.containerOffsetX = p.getIntOrZero("x");
            this.container.containerOffsetY = p.getIntOrZero("y");
            this.container.containerWidth = p.getIntOrZero("width");
            this.container.containerHeight = p.getIntOrZero("height");
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
            layoutParams.setMargins(this.container.containerOffsetX, this.container.containerOffsetY, 0, 0);
            layoutParams.width = this.container.containerWidth;
            layoutParams.height = this.container.containerHeight;
            this.container.setLayoutParams(layoutParams);
        }
    }
}
