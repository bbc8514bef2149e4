/*
 * Declares a generic source of a value of type T, read through a no-argument get.
 */
package util.supplier;

public interface ValueSupplier<T> {

    T get();

}
