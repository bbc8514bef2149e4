package collections;

import java.util.Arrays;
import java.util.Iterator;

import sequence.Sequence;

/** The elements of an array, in order, as a sequence; the array is read, not copied. */
public final class ArrayAsSequence implements Sequence<Object> {
    public final Object[] array;

    public ArrayAsSequence(Object[] array) {
        this.array = array;
    }

    @Override
    public Iterator<Object> iterator() {
        // Later writes to the array show through this view, and remove on the iterator throws.
        return Arrays.asList(array).iterator();
    }
}
