package app.ads2;

import com.adcolony.sdk.b1_2;

public final class BoundsHandler implements BridgeHandler {

    public final b1_2 target;

    public BoundsHandler(b1_2 session) {
        this.target = session;
    }

    @Override
    public final void handle(final AdMessage message) {
        b1_2 session = this.target;
        // The callback carries the message so the bounds update can run later, when case_ invokes
        // it.
        BoundsHandlerCallback callback = new BoundsHandlerCallback(session, message);
        b1_2.case_(session, message, callback);
    }
}
