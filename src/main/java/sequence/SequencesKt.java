package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CollectionUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SequencesKt extends SequenceArrays {

    /**
     * Returns a sequence of the results of [transform] applied to each element, without the null results.
     */
    public static FilteringSequence mapNotNull(Sequence sequence, Function1 transform) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Maps each element, then drops null results. NullPredicate returns true for null, and
        // expected is false.
        MappingSequence mappingSequence = new MappingSequence(sequence, transform);
        NullPredicate predicate = NullPredicate.instance;
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return new FilteringSequence(mappingSequence, false, predicate);
    }

    /**
     * Returns the first element of the given sequence, or null if it has none.
     */
    public static Object firstOrNull(FilteringSequence sequence) {
        // A null first element can't be told apart from an empty sequence.
        FilteringIterator iterator = new FilteringIterator(sequence);
        return iterator.hasNext() ? iterator.next() : null;
    }

    /**
     * Returns a sequence of the elements from this sequence that match the given predicate.
     */
    public static FilteringSequence filter(Sequence sequence, Function1 predicate) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return new FilteringSequence(sequence, true, predicate);
    }

    /**
     * Drains the whole sequence in order, so the sequence must be finite.
     */
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList list = new ArrayList();
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            list.add((T) object);
        }
        return CollectionUtilsKt.normalizeList(list);
    }
}
