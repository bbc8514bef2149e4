/*
 * Iterates longs from a start to an inclusive end by a fixed step. The hasMore flag records
 * whether the end value still has to be returned.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {

    public final long end;
    public boolean hasMore;
    public long next;
    public final long step;

    public LongProgressionIterator(long start, long endInclusive, long stepSize) {
        this.step = stepSize;
        this.end = endInclusive;
        boolean hasElements = true;
        if (stepSize > 0) {
            if (start > endInclusive) {
                hasElements = false;
            }
        } else {
            if (start < endInclusive) {
                hasElements = false;
            }
        }
        this.hasMore = hasElements;
        // When no value lies between start and end in the step's direction, next is set to the
        // end. The first nextLong call then throws NoSuchElementException.
        if (!hasElements) {
            start = endInclusive;
        }
        this.next = start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        // For example, start 5, end 1 and step -2 yield 5, 3 and 1.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
