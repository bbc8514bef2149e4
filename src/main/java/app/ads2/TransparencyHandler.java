package app.ads2;

import com.adcolony.sdk.b1_2;

/**
 * Forwards a transparency message to the session, passing a callback that applies the flag from
 * the message.
 */
public final class TransparencyHandler implements BridgeHandler {
    public final b1_2 session;

    public TransparencyHandler(b1_2 session) {
        this.session = session;
    }

    @Override
    public final void handle(AdMessage message) {
        b1_2.case_(session, message, new TransparencyCallback(session, message));
    }
}
