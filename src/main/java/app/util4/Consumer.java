/*
 * Callback that takes one value of type T and returns nothing.
 */
package app.util4;

public interface Consumer<T> {

    void accept(T t);

}
