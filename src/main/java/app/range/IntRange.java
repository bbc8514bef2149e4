/*
 * Closed int interval with step 1. Its equality, hashing and text treat every range whose first is
 * above its last as the same empty range.
 */
package app.range;

public final class IntRange extends IntProgression {
    /**
     * Shared empty instance: 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        if (this.first == intRange.first) {
            return this.last == intRange.last;
        }
        return false;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1 so that they agree with equals. Otherwise 2..5 gives 31*2+5
        // = 67.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
