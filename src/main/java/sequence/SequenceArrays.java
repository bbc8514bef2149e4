package sequence;

import collections.ArrayAsSequence;

public class SequenceArrays {

    /**
     * Returns a sequence of the given elements.
     */
    public static Sequence sequenceOf(Object... elements) {
        int length = elements.length;
        Sequence sequence = EmptySequence.instance;

        // Empty input returns the shared EmptySequence instead of wrapping the array.
        return (length == 0) || elements.length == 0 ? sequence : new ArrayAsSequence(elements);
    }
}
