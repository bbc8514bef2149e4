/*
 * Each iterator call goes to the wrapped sequence, so repeat traversal works only if that sequence
 * hands out fresh iterators.
 */
package sequence;

import java.util.Iterator;

import marker.Marker;

/**
 * An [Iterable] view of the given sequence.
 */
public final class IterableWrapper implements Iterable<Object>, Marker {
    public final Sequence sequence;

    public IterableWrapper(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
