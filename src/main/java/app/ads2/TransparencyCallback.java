package app.ads2;

import com.adcolony.sdk.b1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that reads the "transparent" flag from the message and applies it to the ad view
 * when invoked.
 */
public final class TransparencyCallback extends Lambda implements Function0 {
    public final b1_2 adView;
    public final AdMessage message;

    @Override
    public final Object invoke() {
        boolean transparent = this.message.payload.getBoolean("transparent");
        b1_2.else_(adView, transparent);
        return Unit.INSTANCE;
    }

    public TransparencyCallback(b1_2 adView, AdMessage message) {
        super(0);
        this.adView = adView;
        this.message = message;
    }
}
