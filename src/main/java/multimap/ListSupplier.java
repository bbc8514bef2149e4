package multimap;

import com.google.common.base.Supplier;

import java.util.ArrayList;
import java.util.List;

/** Gives each key of a list multimap its own new, empty list. */
public final class ListSupplier<V> implements Supplier<List<V>> {
    @Override
    public List<V> get() {
        // A new list on each call, so no two keys share a value list.
        return new ArrayList<>();
    }
}
