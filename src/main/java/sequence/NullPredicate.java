package sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument function that returns true exactly when its argument is null; mapNotNull
 * pairs it with expected false to drop null results.
 */
public final class NullPredicate extends Lambda implements Function1 {
    public static final NullPredicate instance = new NullPredicate();

    public NullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Boolean.valueOf(value == null);
    }
}
