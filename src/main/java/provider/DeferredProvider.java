package provider;

import util.supplier.ValueSupplier;

/**
 * Gives the value of a supplier that is provided later, once; until then it gives null.
 */
public final class DeferredProvider implements ValueSupplier {
    public static final ValueSupplier EMPTY = new ValueSupplier() {
        @Override
        public Object get() {
            return null;
        }
    };

    /**
     * Volatile, so a supplier set on another thread is seen by get without locking; it is EMPTY
     * until then.
     */
    public volatile ValueSupplier delegate = EMPTY;
    public Deferred.Handler handler;

    public DeferredProvider(Deferred.Handler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
