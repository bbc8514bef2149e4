package app.ads2;

import com.adcolony.sdk.b1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that reads the "transparent" flag from the message and applies it to the session
 * when invoked.
 */
public final class TransparencyCallback extends Lambda implements Function0 {
    public final b1_2 session;
    public final AdMessage message;

    @Override
    public final Object invoke() {
        boolean transparent = this.message.payload.getBoolean("transparent");
        b1_2.else_(session, transparent);
        return Unit.INSTANCE;
    }

    public TransparencyCallback(b1_2 session, AdMessage message) {
        super(0);
        this.session = session;
        this.message = message;
    }
}
