package sequence;

import java.util.Iterator;

/**
 * Wraps one existing iterator; every iterator call returns that same instance, so the elements can
 * be traversed only once.
 */
public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return iterator;
    }
}
