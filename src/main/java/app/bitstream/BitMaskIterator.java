/*
 * Walks the set bits of a BitMask in ascending order, holding the next index to return, or -1 once
 * none remain.
 */
package app.bitstream;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BitMaskIterator implements Iterator<Integer> {
    public final BitMask set;
    public int nextIndex;

    public BitMaskIterator(final BitMask set) {
        this.set = set;
        this.nextIndex = set.bits.isEmpty() ? -1 : set.bits.nextSetBit(0);
    }

    public final boolean hasNext() {
        return nextIndex != -1;
    }

    public final Integer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        final int current = nextIndex;
        // nextSetBit returns -1 past the last set bit, which ends iteration; for bits {2, 5} the
        // calls yield 2, then 5, and then hasNext is false.
        nextIndex = set.bits.nextSetBit(nextIndex + 1);

        return current;
    }
}
