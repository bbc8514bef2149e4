package app.memory;

import app.cache.LruCache;

import imagecache.ByteArrayCache;

/**
 * Memory cache of image bytes, limited to maxSize bytes in all.
 */
public final class ByteLruCache implements ByteArrayCache {
    public final LruCache<String, byte[]> lru;

    /**
     * maxSize is a total in bytes, since sizeOf counts array lengths; e.g. 1048576 holds four
     * arrays of 262144.
     */
    public ByteLruCache(int maxSize) {
        this.lru = new LruCache<String, byte[]>(maxSize) {
            @Override
            public int sizeOf(String key, byte[] value) {
                // A value the GC has already cleared counts as empty.
                return value == null ? 0 : value.length;
            }
        };
    }

    @Override
    public Object get(String key) {
        return lru.get(key);
    }

    @Override
    public boolean contains(String key) {
        // Present only while get returns a non-null array.
        return lru.get(key) != null;
    }

    @Override
    public boolean put(String key, Object value) {
        // A null key or a non-array value is refused with false.
        if (key == null || !(value instanceof byte[])) {
            return false;
        }
        lru.put(key, value);
        return true;
    }
}
