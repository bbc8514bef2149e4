package app.ads2;

import android.view.View;

public final class VisibilityHandler2 implements BridgeHandler {

    public final BannerView banner;

    public VisibilityHandler2(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public final void handle(final AdMessage message) {
        BannerView bannerView = this.banner;
        // Only a message aimed at this banner changes visibility; others are ignored.
        if (BannerView.acceptsMessage(bannerView, message)) {
            // A missing or false flag hides the banner. Hidden views keep their layout space,
            // because INVISIBLE is used rather than GONE.
            if (message.payload.getBoolean("visible")) {
                bannerView.setVisibility(View.VISIBLE);
                // A linked companion view follows the banner's visibility, but only while linked
                // is set and the view exists.
                if (bannerView.linked) {
                    View linkedView = bannerView.linkedView;
                    if (linkedView != null) {
                        linkedView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                bannerView.setVisibility(View.INVISIBLE);
                if (bannerView.linked) {
                    View linkedView = bannerView.linkedView;
                    if (linkedView != null) {
                        linkedView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
