package app.ads2;

/**
 * Shows the container only for messages it accepts; others are ignored.
 */
public final class AdContainerShowHandler implements BridgeHandler {
	public final BannerView container;

	@Override
	public final void handle(AdMessage message) {
		BannerView container = this.container;
		if(BannerView.acceptsMessage(container, message)) {
			container.show();
		}
	}

	public AdContainerShowHandler(BannerView container) {
		this.container = container;
	}
}
