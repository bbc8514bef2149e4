package sequence;

import java.util.Iterator;

import markers.Marker;
import sources.SequenceSource;

/**
 * An [Iterable] view of the given sequence.
 */
public final class IterableWrapper implements Iterable<Object>, Marker {
    public final Sequence sequence;

    public IterableWrapper(SequenceSource sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
