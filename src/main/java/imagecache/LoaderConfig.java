package imagecache;

import app.cache.DiskCacheConfig;

import java.util.concurrent.ExecutorService;

/**
 * Image loader setup: disk cache config, fetcher and executor, plus calls for init, clear, pause,
 * resume and release.
 */
public interface LoaderConfig {
    DiskCacheConfig getConfig();
    Fetcher getFetcher();
    ExecutorService getExecutor();
    void init();
    void clear();
    void pause();
    void resume();
    void release();
}
