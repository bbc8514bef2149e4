package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public class RangesTest {

    @Test
    public void rangesIterateCompareHashAndPrint() {
        List<Integer> seen = new ArrayList<>();
        for (int i : new IntRange(1, 5)) {
            seen.add(i);
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), seen);
        assertEquals("1..5", new IntRange(1, 5).toString());
        assertEquals(new IntRange(1, 5), new IntRange(1, 5));
        assertEquals(36, new IntRange(1, 5).hashCode());
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(-1, new IntRange(5, 2).hashCode());

        IntProgressionIterator odd = new IntProgressionIterator(1, 5, 2);
        assertEquals(1, odd.nextInt());
        assertEquals(3, odd.nextInt());
        assertEquals(5, odd.nextInt());
        assertFalse(odd.hasNext());
        assertThrows(NoSuchElementException.class, () -> odd.nextInt());

        List<Object> longs = new ArrayList<>();
        for (Object value : new LongRange(1L, 5L)) {
            longs.add(value);
        }
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), longs);
        assertEquals("1..5", new LongRange(1L, 5L).toString());
        assertEquals(new LongRange(1L, 5L), new LongRange(1L, 5L));
        assertEquals(new LongRange(9L, 0L), new LongRange(3L, 1L));
        assertEquals(-1, new LongRange(9L, 0L).hashCode());
        assertFalse(new LongRange(9L, 0L).iterator().hasNext());
    }
}
