package app.ads2;

public final class BannerLoadHandler implements BridgeHandler {
    public final BannerView banner;

    public BannerLoadHandler(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override // app.ads2.BridgeHandler
    public final void handle(AdMessage message) {
        if (BannerView.acceptsMessage(this.banner, message)) {
            this.banner.show();
        }
    }
}
