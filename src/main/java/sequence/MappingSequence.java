/*
 * Lazily applies a transform to each element of a source sequence. Each iterator call builds a new
 * MappingIterator over the source's iterator. Nothing is computed until next is called, and
 * results are not cached.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import marker.Marker;

/**
 * Returns a sequence which iterates through the given [sequence] applying the [transform] function to every element.
 */
public final class MappingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public MappingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");

        this.source = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        final class MappingIterator implements Iterator<R>, Marker {
            public final Iterator<T> sourceIterator;

            MappingIterator() {
                sourceIterator = source.iterator();
            }

            @Override
            public final R next() {
                // The transform runs once per next and never in hasNext; past the end, the
                // source's NoSuchElementException propagates. Example: over [1, 2] with x * 10, it
                // yields 10 and then 20.
                return transform.invoke(sourceIterator.next());
            }

            @Override
            public final boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new MappingIterator();
    }
}
