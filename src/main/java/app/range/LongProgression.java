/*
 * Long sequence from first to last with a fixed step of 1, iterated through
 * LongProgressionIterator.
 */
package app.range;

import java.util.Iterator;

import marker.Marker;

public class LongProgression implements Iterable<Long>, Marker {
    public final long first;
    public final long last;
    public final long step = 1;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // snaps the last element onto the step grid starting at first
        if (start < endInclusive) {
            long stepSize = this.step;
            long endMod = endInclusive % stepSize;
            if (endMod < 0) {
                endMod += stepSize;
            }
            long startMod = start % stepSize;
            if (startMod < 0) {
                startMod += stepSize;
            }
            long difference = endMod - startMod;
            long differenceMod = difference % stepSize;
            if (differenceMod < 0) {
                differenceMod += stepSize;
            }
            endInclusive -= differenceMod;
        }
        this.last = endInclusive;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new iterator, so the same progression can be walked more than once.
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
