package multimap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A multimap kept as a map from each key to the collection of its values. The map and key-set
 * views are made once, by the subclass, and read through to the backing map.
 */
public abstract class MapMultimap<K, V> {
    public final Map<K, Collection<V>> map;
    private transient Map<K, Collection<V>> asMap;
    /**
     * Both views are transient, so they are not serialized and get rebuilt on first use
     * afterwards.
     */
    private transient Set<K> keySet;

    public MapMultimap(Map map) {
        this.map = map;
    }

    public abstract Map<K, Collection<V>> createAsMap();

    public abstract Set<K> createKeySet();

    public Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> result = asMap;
        // Built on the first call and cached. This is unsynchronized, so two threads may each
        // build a view, both over the same map.
        return result == null ? asMap = createAsMap() : result;
    }

    public Set<K> keySet() {
        Set<K> result = keySet;
        return result == null ? keySet = createKeySet() : result;
    }
}
