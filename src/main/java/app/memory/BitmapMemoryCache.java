/*
 * Adapts BitmapLruCache to BitmapCache: get and contains both read through lru.get, and put stores
 * only Bitmap values.
 */
package app.memory;

import android.graphics.Bitmap;

import imagecache.BitmapCache;

/**
 * Bitmap cache over a BitmapLruCache.
 */
public final class BitmapMemoryCache implements BitmapCache {
    public final BitmapLruCache lru;

    public BitmapMemoryCache(BitmapLruCache lru) {
        this.lru = lru;
    }

    @Override
    public Object get(String key) {
        return lru.get(key);
    }

    @Override
    public boolean contains(String key) {
        return lru.get(key) != null;
    }

    @Override
    public boolean put(String key, Object value) {
        // A null key or a non-Bitmap value returns false without touching the LRU.
        if (key == null || !(value instanceof Bitmap)) {
            return false;
        }
        lru.put(key, value);
        return true;
    }
}
