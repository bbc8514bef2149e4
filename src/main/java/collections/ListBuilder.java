package collections;

import java.util.ArrayList;

/**
 * A list being built: isReadOnly marks it read-only once built; backing is the list it is a view
 * of, if any.
 */
public final class ListBuilder extends ArrayList {
    public Object backing;
    /**
     * While this is true, checkIsMutable throws UnsupportedOperationException.
     */
    public boolean isReadOnly;

    /** Refuses a change to a built list. */
    public final void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
