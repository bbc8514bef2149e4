/*
 * Checks the Kotlin-style sequence helpers: mapNotNull runs its function lazily and drops null
 * results, filter keeps the matches, firstOrNull yields null when nothing matches, and an empty
 * sequenceOf returns the shared EmptySequence.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public class SequencesTest {

    @Test
    public void sequencesMapDropNullsFilterAndCollectLazily() {
        AtomicInteger calls = new AtomicInteger();
        Function1<Object, Object> identity = x -> {
            calls.incrementAndGet();
            return x;
        };
        FilteringSequence mapped = SequencesKt.mapNotNull(SequenceArrays.sequenceOf(1, null, 2), identity);
        // Building the sequence calls nothing; the function runs only once toList iterates.
        assertEquals(0, calls.get());
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(mapped));
        // The function runs once per element, null included (three calls), and the null it returns
        // is left out of the list.
        assertEquals(3, calls.get());

        Function1<Object, Boolean> even = x -> ((Integer) x) % 2 == 0;
        assertEquals(Arrays.asList(2, 4), SequencesKt.toList(SequencesKt.filter(SequenceArrays.sequenceOf(1, 2, 3, 4), even)));
        assertNull(SequencesKt.firstOrNull(SequencesKt.filter(SequenceArrays.sequenceOf(1, 3), even)));

        assertSame(EmptySequence.instance, SequenceArrays.sequenceOf());
        assertTrue(SequencesKt.toList(SequenceArrays.sequenceOf()).isEmpty());
    }
}
