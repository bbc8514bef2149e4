/*
 * A LoaderConfig that gives CacheManager the executor, fetcher and disk cache settings copied from
 * a ConfigBuilder; its lifecycle hooks do nothing. If the executor or disk config is null,
 * CacheManager builds its own pool or uses the "image" folder under the app cache directory.
 */
package app.image;

import app.cache.DiskCacheConfig;

import imagecache.Fetcher;
import imagecache.LoaderConfig;

import java.util.concurrent.ExecutorService;

public final class ImageConfig implements LoaderConfig {
    public final ExecutorService executor;
    public final DiskCacheConfig diskCache;
    public final Fetcher fetcher;

    public ImageConfig(ConfigBuilder builder) {
        this.executor = builder.executor;
        this.fetcher = builder.fetcher;
        this.diskCache = builder.diskCache;
    }

    @Override
    public void init() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void clear() {
    }

    @Override
    public DiskCacheConfig getConfig() {
        return diskCache;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public Fetcher getFetcher() {
        return fetcher;
    }

    @Override
    public void release() {
    }

    @Override
    public void resume() {
    }

    /**
     * Fill this by assigning its fields directly, then pass it to the ImageConfig constructor.
     */
    public static final class ConfigBuilder {
        public Fetcher fetcher;
        public DiskCacheConfig diskCache;
        public ExecutorService executor;
    }

}
