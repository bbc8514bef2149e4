package provider;

/**
 * A value that comes later; its handler is what waits for the supplier.
 */
public interface Deferred {
    interface Handler {
        /**
         * Receives the supplier once the deferred value is available.
         */
        void handle(util.supplier.ValueSupplier supplier);
    }
}
