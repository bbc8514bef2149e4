package od;

import java.util.ArrayList;

/**
 * A list being built: this_ marks it read-only once built; break_ is the list it is a view of, if
 * any.
 */
public final class fK extends ArrayList {
    public Object break_;
    public boolean this_;

    /** Refuses a change to a built list. */
    public final void case_() {
        if (this_) {
            throw new UnsupportedOperationException();
        }
    }
}
