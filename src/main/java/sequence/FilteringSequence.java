package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper around [sequence] that returns only the elements matching the given [predicate].
 * @param expected specifies which elements are returned. When expected equals `true`, only elements matching the predicate
 *        are returned, otherwise only the elements *not* matching the predicate are returned.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    public final Function1<T, Boolean> predicate;
    public final Sequence<T> source;
    public final boolean expected;

    /**
     * The casts are unchecked. The predicate must return a non-null Boolean, because the iterator
     * unboxes its result.
     */
    public FilteringSequence(Sequence<? extends T> sequence, boolean expected, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");

        this.source = (Sequence<T>) sequence;
        this.expected = expected;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator () {
        return new FilteringIterator(this);
    }
}
