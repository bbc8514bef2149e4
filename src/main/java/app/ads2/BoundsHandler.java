/*
 * Bridge handler that, per message, wraps the held view and message in a BoundsHandlerCallback and
 * passes all three to b1_2.case_.
 */
package app.ads2;

import com.adcolony.sdk.b1_2;

public final class BoundsHandler implements BridgeHandler {

    public final b1_2 adView;

    public BoundsHandler(b1_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void handle(final AdMessage message) {
        b1_2 adView = this.adView;
        BoundsHandlerCallback callback = new BoundsHandlerCallback(adView, message);
        b1_2.case_(adView, message, callback);
    }
}
