/*
 * Lazily walks the owner's source, yielding only items whose predicate result equals the owner's
 * expected flag. hasNext looks one match ahead and caches it. next returns the cached item and
 * clears it, so hasNext may be called any number of times without skipping elements.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import marker.Marker;

/**
 * Iterator over a [FilteringSequence]. The state is -1 while the next element is not yet looked up,
 * 0 when the source is exhausted and 1 when [nextItem] holds the next element.
 */
public final class FilteringIterator implements Iterator, Marker {
    public final FilteringSequence owner;
    public final Iterator sourceIterator;
    public int state;
    public Object nextItem;

    public FilteringIterator(FilteringSequence owner) {
        this.owner = owner;
        this.sourceIterator = owner.source.iterator();
        this.state = -1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.advance();
        }

        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.advance();
        }

        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        else {
            Object result = this.nextItem;
            // Clearing the slot drops the reference, and state -1 makes the next call search
            // again.
            this.nextItem = null;
            this.state = -1;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void advance() {
        while (true) {
            if (this.sourceIterator.hasNext()) {
                Object item = this.sourceIterator.next();
                // Example with NullPredicate and expected false over [1, null, 3]: null gives
                // true, which differs from false, so it is skipped; 1 and 3 are returned.
                if (((Boolean) (this.owner.predicate.invoke(item))).booleanValue() != this.owner.expected) {
                    continue;
                }

                this.nextItem = item;
                this.state = 1;
                return;
            }

            this.state = 0;
            return;
        }
    }
}
