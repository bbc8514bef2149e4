/*
 * Multimap over a backing map with a supplier of value lists, whose asMap and key-set views follow
 * the backing map's ordering type.
 */
package multimap;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import com.google.common.base.Supplier;

public final class SupplierMultimap<K, V> extends MapMultimap<K, V> {
    /**
     * Transient, so Java serialization skips it.
     */
    public final transient Supplier<? extends List<V>> factory;

    public SupplierMultimap(TreeMap map, ListSupplier collectionSupplier) {
        super(map);
        this.factory = collectionSupplier;
    }


    @Override
    public final Map<K, Collection<V>> createAsMap() {
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap;
        // swapping the checks would lose the navigable view.
        return map instanceof NavigableMap
                ? new MapViews.NavigableAsMap((NavigableMap) map)
                : map instanceof SortedMap
                ? new MapViews.SortedAsMap((SortedMap) map) :
                new MapViews.MapAsMap(map);
    }

    @Override
    public final Set<K> createKeySet() {
        // Same order of checks as createAsMap.
        return map instanceof NavigableMap
                ? new MapViews.NavigableKeySet((NavigableMap) map)
                : map instanceof SortedMap
                ? new MapViews.SortedKeySet((SortedMap) map) :
                new MapViews.MapKeySet(map);
    }

}
