/*
 * Wraps a BitSet as an integer set whose iteration, inherited from BitMaskIterable, yields the set
 * bit indexes in ascending order. Equality, hashing and the string form all delegate to the
 * BitSet, and clone copies the BitSet into a new instance.
 */
package app.bitstream;

import java.util.BitSet;

/**
 * 基于BitSet的整数集合，迭代时返回已置位的索引
 */
public final class BitMask extends BitMaskIterable {
    public static final BitMask EMPTY = new BitMask(new BitSet());


    public final BitSet bits;

    /**
     * @param bits 已置位的索引
     */
    public BitMask(final BitSet bits) {
        this.bits = bits;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (BitMask.class != obj.getClass()) {
            return false;
        }
        final BitMask other = (BitMask) obj;
        if (bits == null) {
            return other.bits == null;
        }
        return bits.equals(other.bits);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new BitMask((BitSet) bits.clone());
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Gives 31 for a null BitSet and 31 plus the BitSet's hash otherwise, which agrees with
        // equals treating two null BitSets as equal.
        result = (prime * result) + ((bits == null) ? 0 : bits.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return bits.toString();
    }
}
