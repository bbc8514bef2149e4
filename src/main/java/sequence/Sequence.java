package sequence;

import java.util.Iterator;

/**
 * Lazily evaluated source; elements are produced only as the iterator is walked.
 */
public interface Sequence<T> {

    /**
     * Returns an [Iterator] that yields elements of this collection.
     */
    public abstract Iterator<T> iterator();
}
