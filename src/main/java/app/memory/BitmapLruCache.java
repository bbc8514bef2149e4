package app.memory;

import android.graphics.Bitmap;

import app.cache.LruCache;

/**
 * LRU of bitmaps, measured by their byte count.
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {
    /**
     * maxSize is in bytes, since sizeOf reports each bitmap's byte count.
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // A value the GC has already cleared counts as empty.
        return value == null ? 0 : value.getByteCount();
    }
}
