package app.ads2;

import com.adcolony.sdk.b1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument Kotlin function that applies the captured message's bounds to the captured ad view
 * and returns Unit.
 */
public final class BoundsHandlerCallback extends Lambda implements Function0 {
    public final AdMessage message;
    public final b1_2 adView;

    @Override
    public final Object invoke() {
        this.adView.setBounds(message);
        return Unit.INSTANCE;
    }

    public BoundsHandlerCallback(b1_2 adView, AdMessage message) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.adView = adView;
        this.message = message;
    }
}
