package app.task;

import app.image.ImageRequest;

/**
 * Looks for the bytes in the memory cache, then the disk cache, and fetches them when neither
 * holds them.
 */
public final class CacheTask extends RequestTask {
    public final String key;

    public CacheTask(String key) {
        this.key = key;
    }

    @Override
    public String getName() {
        return "cache";
    }

    @Override
    public void execute(ImageRequest request) {
        // Memory first. A disk hit is copied into memory, so the next load skips the disk.
        Object bytes = request.cacheManager.getMemoryCache(request.cacheDirectory).get(key);
        if (bytes == null) {
            bytes = request.cacheManager.getDiskCache(request.cacheDirectory).get(key);
            if (bytes != null) {
                request.cacheManager.getMemoryCache(request.cacheDirectory).put(key, bytes);
            }
        }
        // Anything but a byte array, null included, goes to the network.
        if (bytes instanceof byte[]) {
            // Status 0 marks a cache hit; the network path passes the HTTP status instead.
            request.enqueue(new DecodeTask(key, (byte[]) bytes, true, 0));
        } else {
            request.enqueue(new NetworkTask(key));
        }
    }
}
