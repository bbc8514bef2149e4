/*
 * Presents an array as a Java collection without copying it; only toArray copies.
 */
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection over an array, as varargs hand it on.
 */
public final class ArrayAsCollection extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayAsCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator iterator() {
        // The iterator walks a view of the array, so its remove throws
        // UnsupportedOperationException.
        return Arrays.asList(values).iterator();
    }

    @Override
    public Object[] toArray() {
        // Always returns a new Object[], even when values is a narrower array type, e.g. String[].
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
