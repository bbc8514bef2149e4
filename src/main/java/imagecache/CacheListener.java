package imagecache;

/**
 * Notified when a keyed listener is added to or removed from the cache.
 */
public interface CacheListener {
    void onAdded(String key, Listener listener);
    void onRemoved(String key, Listener listener);
}
