/*
 * Checks IntRange, IntProgressionIterator and LongRange. Iteration yields every value from first
 * to last inclusive, and toString prints first..last. Empty ranges, whose first exceeds last,
 * compare equal to each other and hash to -1.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.NoSuchElementException;

public class RangesTest {

    @Test
    public void rangesIterateCompareHashAndPrint() {
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Lists.newArrayList(new IntRange(1, 5)));
        assertEquals("1..5", new IntRange(1, 5).toString());
        assertEquals(new IntRange(1, 5), new IntRange(1, 5));
        // The asserted 36 equals 31 * 1 + 5; (5, 2) is empty and so equals IntRange.EMPTY.
        assertEquals(36, new IntRange(1, 5).hashCode());
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(-1, new IntRange(5, 2).hashCode());

        IntProgressionIterator odd = new IntProgressionIterator(1, 5, 2);
        assertEquals(Arrays.asList(1, 3, 5), Lists.newArrayList(odd));
        // After 5 the iterator is exhausted, so another nextInt throws instead of stepping on to
        // 7.
        assertThrows(NoSuchElementException.class, () -> odd.nextInt());

        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), Lists.newArrayList(new LongRange(1L, 5L)));
        // Two different empty LongRanges are equal, and an empty range's iterator has nothing to
        // yield.
        assertEquals(new LongRange(9L, 0L), new LongRange(3L, 1L));
        assertEquals(-1, new LongRange(9L, 0L).hashCode());
        assertFalse(new LongRange(9L, 0L).iterator().hasNext());
    }
}
