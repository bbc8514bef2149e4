package app.ads2;

/**
 * Applies position and size from the message to an accepted container.
 */
public final class LayoutUpdateHandler implements BridgeHandler {
    public final BannerView container;

    @Override
    public final void handle(AdMessage message) {
        BannerView container = this.container;
        if(BannerView.acceptsMessage(container, message)) {
            JsonWrapper payload = message.payload;
            // Missing keys read as 0, so an absent width or height gives a zero-sized view.
            container.viewX = payload.getIntOrZero("x");
            container.viewY = payload.getIntOrZero("y");
            container.viewWidth = payload.getIntOrZero("width");
            container.viewHeight = payload.getIntOrZero("height");
            android.widget.FrameLayout.LayoutParams params
                    = (android.widget.FrameLayout.LayoutParams)container.getLayoutParams();
            // Position is set as top and left margins inside the parent frame.
            params.setMargins(container.viewX, container.viewY, 0, 0);
            params.width = container.viewWidth;
            params.height = container.viewHeight;
            container.setLayoutParams(params);

            // The indicator is a square 4 dp wide, e.g. 8 px at density 2.0.
            if(container.showIndicator && container.closeButton != null) {
                android.widget.FrameLayout.LayoutParams indicatorParams = new android.widget.FrameLayout.LayoutParams(
                        (int)(4.0F * container.density), (int)(4.0F * container.density));
                // Its top margin puts it at the host's bottom edge: with host height 100 and
                // density 2.0 the margin is 92.
                indicatorParams.setMargins(0, container.bannerContainer.height - (int)(4.0F * container.density), 0, 0);
                indicatorParams.gravity = android.view.Gravity.NO_GRAVITY;
                container.closeButton.setLayoutParams(indicatorParams);
            }
        }
    }

    public LayoutUpdateHandler(BannerView container) { this.container = container; }
}
