package app.ads2;

import com.adcolony.sdk.b1_2;

/**
 * Forwards a transparency message to the ad view, passing a callback that applies the flag from
 * the message.
 */
public final class TransparencyHandler implements BridgeHandler {
    public final b1_2 adView;

    public TransparencyHandler(b1_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void handle(AdMessage message) {
        b1_2.case_(adView, message, new TransparencyCallback(adView, message));
    }
}
