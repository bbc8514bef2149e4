package sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

/**
 * Holds one shared sequence with no elements; every iterator call returns the Kotlin library's
 * shared empty iterator.
 */
public final class EmptySequence implements Sequence {
    public static final EmptySequence instance = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
