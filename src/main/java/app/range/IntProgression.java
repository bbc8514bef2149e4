package app.range;

import java.util.Iterator;

import marker.Marker;

/**
 * Ints from first towards last by step; last is moved back onto the step grid that starts at
 * first, e.g. 1, 6 by 2 ends at 5.
 */
public class IntProgression implements Iterable<Integer>, Marker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.step = step;
        if (step > 0 && start < endInclusive) {
            // E.g. 1, 6 by 2: (6 mod 2 - 1 mod 2) mod 2 = 1, so last = 5.
            endInclusive -= differenceModulo(endInclusive, start, step);
        } else if (step < 0 && start > endInclusive) {
            // E.g. 10, 2 by -3: mod(10 mod 3 - 2 mod 3, 3) = 2, so last = 4, giving 10, 7, 4.
            endInclusive += differenceModulo(start, endInclusive, -step);
        }
        this.last = endInclusive;
    }

    /**
     * Unlike %, never negative for positive b: mod(-1, 3) is 2.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
