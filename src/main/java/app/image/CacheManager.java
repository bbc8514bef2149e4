/*
 * Creates caches on demand and remembers them per cache directory, keyed by the directory's path
 * string, so each directory gets one disk cache, one byte memory cache and one bitmap cache. The
 * constructor sets the static DiskCacheConfig.instance, and every getter given a null config falls
 * back to it, so a CacheManager must be built before the getters are used. The first config seen
 * for a path fixes that cache's sizes, and later configs with the same path get the existing
 * cache. Disk caches receive the executor from getExecutor, which is the same one
 * ImageRequest.start submits loads to.
 */
package app.image;

import android.content.Context;

import app.cache.DiskCacheConfig;
import app.disk.DiskStreamCache;
import app.memory.BitmapLruCache;
import app.memory.BitmapMemoryCache;
import app.memory.ByteLruCache;
import app.threads.ThreadSettings;
import app.threads.WorkerThreadFactory;

import imagecache.BitmapCache;
import imagecache.ByteArrayCache;
import imagecache.Fetcher;
import imagecache.Flag;
import imagecache.LoaderConfig;
import imagecache.StreamCache;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public final class CacheManager {
    public final LoaderConfig config;
    public Fetcher fetcher;
    public Flag decoder;
    public ExecutorService executor;
    public BackPressedOwners listener;
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public final HashMap<String, BitmapCache> bitmapCaches = new HashMap<>();
    public final HashMap<String, ByteArrayCache> memoryCaches = new HashMap<>();
    public final HashMap<String, StreamCache> diskCaches = new HashMap<>();
    public CacheManager(Context context, LoaderConfig config) {
        this.config = config;
        DiskCacheConfig diskCacheConfig = this.config.getConfig();
        if (diskCacheConfig != null) {
            // A supplied config replaces the default for every CacheManager, because instance is
            // static.
            DiskCacheConfig.instance = diskCacheConfig;
        } else {
            // The default is an "image" folder inside the app's cache directory.
            DiskCacheConfig.instance = DiskCacheConfig.create(new File(context.getCacheDir(), "image"));
        }
    }

    public final StreamCache getDiskCache(DiskCacheConfig config) {
        if (config == null) {
            config = DiskCacheConfig.instance;
        }
        String key = config.cacheDir.toString();
        StreamCache cache = this.diskCaches.get(key);
        if (cache == null) {
            // This init call, and the clear and pause calls in the other getters, are LoaderConfig
            // hooks that run only when a directory's cache is first created, never on a hit.
            this.config.init();
            cache = new DiskStreamCache(config.cacheDir, config.diskCacheSize, getExecutor());
            this.diskCaches.put(key, cache);
        }
        return cache;
    }

    public final ByteArrayCache getMemoryCache(DiskCacheConfig config) {
        if (config == null) {
            config = DiskCacheConfig.instance;
        }
        String key = config.cacheDir.toString();
        ByteArrayCache cache = this.memoryCaches.get(key);
        if (cache == null) {
            this.config.clear();
            cache = new ByteLruCache(config.memoryCacheSize);
            this.memoryCaches.put(key, cache);
        }
        return cache;
    }

    public final BitmapCache getBitmapCache(DiskCacheConfig config) {
        if (config == null) {
            config = DiskCacheConfig.instance;
        }
        String key = config.cacheDir.toString();
        BitmapCache cache = this.bitmapCaches.get(key);
        if (cache == null) {
            this.config.pause();
            // Uses memoryCacheSize, like the byte cache, but keeps its own instance per directory.
            cache = new BitmapMemoryCache(new BitmapLruCache(config.memoryCacheSize));
            this.bitmapCaches.put(key, cache);
        }
        return cache;
    }

    public final ExecutorService getExecutor() {
        if (this.executor == null) {
            ExecutorService exec = this.config.getExecutor();
            if (exec == null) {
                // This pool has one core thread, a maximum of two and a keep-alive of 30 units.
                // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads past the
                // core only when the queue refuses a task, so tasks run one at a time, and the
                // core thread may end when idle.
                exec = new ThreadPoolExecutor(1, 2, 30L, ThreadSettings.timeUnit, new LinkedBlockingQueue(), new WorkerThreadFactory());
                ((ThreadPoolExecutor) exec).allowCoreThreadTimeOut(true);
            }
            // The executor is kept after the first call, so the LoaderConfig executor is read only
            // once.
            this.executor = exec;
        }
        return this.executor;
    }


}
