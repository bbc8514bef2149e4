package provider;

import util.supplier.ValueSupplier;

/**
 * A value that comes later: its handler runs once the supplier is there.
 */
public interface Deferred {
    interface Handler {
        void handle(ValueSupplier supplier);
    }
}
