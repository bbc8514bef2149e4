/*
 * Supplies iteration for BitMask by wrapping a BitMaskIterator in an anonymous Iterator that
 * forwards hasNext and next to it.
 */
package app.bitstream;

import java.util.Iterator;

public abstract class BitMaskIterable implements Iterable<Integer> {

    @Override
    public final Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private final BitMaskIterator delegate;

            {
                // Because of this cast, iterator() only works when this object is a BitMask; any
                // other subclass would throw ClassCastException here.
                final BitMask bitMask = (BitMask) BitMaskIterable.this;
                this.delegate = new BitMaskIterator(bitMask);
            }

            @Override
            public final boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public final Integer next() {
                return this.delegate.next();
            }
        };
    }
}
