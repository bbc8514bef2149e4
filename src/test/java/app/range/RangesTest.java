package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public class RangesTest {

    @Test
    public void intRangesIterateCompareHashAndPrint() {
        List<Integer> seen = new ArrayList<>();
        for (int i : new IntRange(1, 5)) {
            seen.add(i);
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), seen);
        assertEquals("1..5", new IntRange(1, 5).toString());
        assertEquals(new IntRange(1, 5), new IntRange(1, 5));
        assertEquals(36, new IntRange(1, 5).hashCode());
        assertNotEquals(new IntRange(1, 5), new IntRange(1, 6));
        // Every empty range equals every other and hashes to -1.
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(-1, new IntRange(5, 2).hashCode());
        assertFalse(new IntRange(5, 2).iterator().hasNext());

        IntProgressionIterator odd = new IntProgressionIterator(1, 5, 2);
        assertEquals(1, odd.nextInt());
        assertEquals(3, odd.nextInt());
        assertEquals(5, odd.nextInt());
        assertFalse(odd.hasNext());
        try {
            odd.nextInt();
            throw new AssertionError("expected NoSuchElementException");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void longRangesIterateCompareHashAndPrint() {
        List<Long> seen = new ArrayList<>();
        for (Object value : new LongRange(1L, 5L)) {
            seen.add((Long) value);
        }
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), seen);
        assertEquals("1..5", new LongRange(1L, 5L).toString());
        assertEquals(new LongRange(1L, 5L), new LongRange(1L, 5L));
        assertEquals(new LongRange(1L, 5L).hashCode(), new LongRange(1L, 5L).hashCode());
        assertEquals(new LongRange(9L, 0L), new LongRange(3L, 1L));
        assertEquals(-1, new LongRange(9L, 0L).hashCode());
        assertTrue(new LongProgressionIterator(3L, 1L, -1L).hasNext());
        assertFalse(new LongRange(9L, 0L).iterator().hasNext());
    }
}
