package sequence;

import collections.ArrayAsSequence;

public class SequenceArrays {

    /**
     * Returns a sequence of the given elements.
     */
    public static Sequence sequenceOf(Object... elements) {
        // Empty input returns the shared EmptySequence instead of wrapping the array.
        return elements.length == 0 ? EmptySequence.instance : new ArrayAsSequence(elements);
    }
}
