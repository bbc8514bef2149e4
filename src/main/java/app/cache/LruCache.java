package app.cache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This is an LRU cache of soft references. size is the sum of sizeOf over the held entries and is kept
 * within maxSize on each put.
 */
public class LruCache<K, V> {
    public int size;
    public final LinkedHashMap<K, SoftReference<V>> map;
    public int missCount;
    public final int maxSize;
    public int hitCount;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }

        this.maxSize = maxSize;
        // Access-order mode puts the least recently used entry first in iteration order.
        this.map = new LinkedHashMap(0, 0.75f, true);
    }

    public final Object get(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        } else {
            SoftReference<V> value;
            synchronized (this) {
                // An entry whose referent was cleared by the GC is removed and counted as a miss.
                value = this.map.get(key);
                if (value != null) {
                    V cached = value.get();
                    if (cached != null) {
                        hitCount++;
                        return cached;
                    }
                    size -= ((SizedReference<V>) this.map.remove(key)).size;
                }

                this.missCount++;
            }

            return null;
        }
    }

    /**
     * Subclasses must override this; the base version throws.
     */
    public int sizeOf(K key, V value) {
        throw null;
    }

    public final int safeSizeOf(K key, V value) {
        int sizeOf = sizeOf(key, value);
        if (sizeOf < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }

        return sizeOf;
    }

    public final void put(String key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        synchronized (this) {
            // Each entry keeps the size it was added with, so a replaced or evicted value that was
            // already collected is still deducted.
            int added = safeSizeOf((K) key, (V) value);
            size += added;
            SoftReference<V> previous = map.put((K) key, new SizedReference<V>((V) value, added));
            if (previous != null) {
                size -= ((SizedReference<V>) previous).size;
            }
        }

        int maxSize = this.maxSize;

        // evict the least recently used entries until the size fits
        while (true) {
            synchronized (this) {
                // A negative size, or a nonzero size with an empty map, means the accounting has
                // drifted, so the map is reset.
                if (size >= 0 && (!map.isEmpty() || size == 0)) {
                    if (size > maxSize) {
                        // The first entry is the least recently used one.
                        Map.Entry<K, SoftReference<V>> toRemove = map.entrySet().iterator().next();
                        if (toRemove != null) {
                            K removedKey = toRemove.getKey();
                            SoftReference<V> removedRef = toRemove.getValue();
                            map.remove(removedKey);
                            if (removedRef != null) {
                                size -= ((SizedReference<V>) removedRef).size;
                            }
                            continue;
                        }
                    }
                } else {
                    // the tracked size no longer matches the entries, so start over
                    size = 0;
                    map.clear();
                }
                return;
            }
        }
    }

    /** A soft reference that remembers the size its value was added with. */
    static final class SizedReference<V> extends SoftReference<V> {
        final int size;

        SizedReference(V value, int size) {
            super(value);
            this.size = size;
        }
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Hit rate is a truncated integer percentage; for example, 2 hits and 1 miss give 66.
        int hitPercent = accesses != 0 ? hitCount * 100 / accesses : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", maxSize, hitCount, missCount, hitPercent);
    }
}
