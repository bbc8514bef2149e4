/*
 * Six Guava forwarding wrappers over a multimap's backing map: three map views that delegate to
 * the map itself and three key-set views that delegate to its key set. Each keeps the richest
 * interface the map offers, navigable, sorted or plain, so callers keep ordering and navigation,
 * and since each view holds the map itself, changes through any view change the multimap's
 * storage.
 */
package multimap;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ForwardingNavigableMap;
import com.google.common.collect.ForwardingNavigableSet;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ForwardingSortedMap;

import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * The views a MapMultimap hands out over its backing map, as capable as that map: navigable,
 * sorted or plain. Each reads and writes through to the map.
 */
public final class MapViews {

    public static final class NavigableAsMap extends ForwardingNavigableMap {
        public final NavigableMap map;

        public NavigableAsMap(NavigableMap map) {
            this.map = map;
        }

        @Override
        protected NavigableMap delegate() {
            // Returns the wrapped map itself, so every call not overridden here, puts and removes
            // included, acts directly on the multimap's storage.
            return map;
        }
    }

    public static final class SortedAsMap extends ForwardingSortedMap {
        public final SortedMap map;

        public SortedAsMap(SortedMap map) {
            this.map = map;
        }

        @Override
        protected SortedMap delegate() {
            return map;
        }
    }

    public static final class MapAsMap extends ForwardingMap {
        public final Map map;

        public MapAsMap(Map map) {
            this.map = map;
        }

        @Override
        protected Map delegate() {
            return map;
        }
    }

    public static final class NavigableKeySet extends ForwardingNavigableSet {
        public final NavigableMap map;

        public NavigableKeySet(NavigableMap map) {
            this.map = map;
        }

        @Override
        protected NavigableSet delegate() {
            // Asks the map for its navigableKeySet on every call instead of storing it; removing a
            // key through this view removes that key's whole value collection from the map.
            return map.navigableKeySet();
        }
    }

    /**
     * Only ForwardingSet is extended, so the SortedSet methods are written out below, each mapped
     * onto the matching SortedMap call.
     */
    public static final class SortedKeySet extends ForwardingSet implements SortedSet {
        public final SortedMap map;

        public SortedKeySet(SortedMap map) {
            this.map = map;
        }

        @Override
        protected Set delegate() {
            // A SortedMap's key set iterates in ascending key order, so iteration agrees with
            // comparator().
            return map.keySet();
        }

        @Override
        public Comparator comparator() {
            // Null when the map orders its keys by their natural ordering.
            return map.comparator();
        }

        @Override
        public SortedSet subSet(Object fromElement, Object toElement) {
            // Each range view wraps the sub-map in a new SortedKeySet, so it stays backed by the
            // original map; for keys 1, 3, 5, subSet(2, 5) sees only 3, and a key 4 added to the
            // map later shows up in it.
            return new SortedKeySet(map.subMap(fromElement, toElement));
        }

        @Override
        public SortedSet headSet(Object toElement) {
            return new SortedKeySet(map.headMap(toElement));
        }

        @Override
        public SortedSet tailSet(Object fromElement) {
            return new SortedKeySet(map.tailMap(fromElement));
        }

        @Override
        public Object first() {
            // Throws NoSuchElementException, as firstKey does, when the map is empty.
            return map.firstKey();
        }

        @Override
        public Object last() {
            return map.lastKey();
        }
    }

    public static final class MapKeySet extends ForwardingSet {
        public final Map map;

        public MapKeySet(Map map) {
            this.map = map;
        }

        @Override
        protected Set delegate() {
            // Fallback for a backing map that is neither sorted nor navigable.
            return map.keySet();
        }
    }
}
