package sequence;

import functions.Function;
import internal.Lambda;

public final class NullPredicate extends Lambda implements Function {
    public static final NullPredicate instance = new NullPredicate();

    public NullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Boolean.valueOf(value == null);
    }
}
