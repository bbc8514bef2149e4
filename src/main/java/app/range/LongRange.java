/*
 * Closed long interval built on LongProgression, with value-based equality, hashing and a
 * first..last string.
 */
package app.range;

public final class LongRange extends LongProgression {
    static {
        // Builds an empty 1..0 range and discards it.
        new LongRange(1L, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongRange)) {
            return false;
        }
        LongRange other = (LongRange) obj;
        // two empty ranges are equal regardless of their bounds
        if (this.first > this.last && other.first > other.last) {
            return true;
        }
        return this.first == other.first && this.last == other.last;
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final int hashCode() {
        // Empty ranges hash to -1 so that they agree with equals. Otherwise each bound is folded
        // to 32 bits by xoring its halves; for example, 2..5 gives 5 + 31*2 = 67.
        if (this.first > this.last) {
            return -1;
        }
        long first = this.first;
        return (int) ((this.last ^ (this.last >>> 32)) + (31 * (first ^ (first >>> 32))));
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
