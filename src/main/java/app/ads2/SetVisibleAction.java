/*
 * Kotlin zero-argument function that, when invoked, calls setVisible on the view with the stored
 * message and returns Unit.
 */
package app.ads2;

import com.adcolony.sdk.b1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetVisibleAction extends Lambda implements Function0 {
	public final b1_2 adView;
	public final AdMessage message;

	@Override
	public final Object invoke() {
		adView.setVisible(message);
		return Unit.INSTANCE;
	}

	public SetVisibleAction(b1_2 adView, AdMessage message) {
		// Passes arity 0 to Lambda, matching Function0.
		super(0);
		this.adView = adView;
		this.message = message;
	}
}
