/*
 * Answers cache lookups for image URLs by searching every cache the attached CacheManager has
 * already created, and hands out request builders bound to that manager. The lookup key is the
 * explicit key when it is non-empty, otherwise the MD5 of the URL; if both are empty, nothing is
 * found. Memory caches are searched before disk caches and the first hit wins. Within each group
 * the order is HashMap order, so with several directories the one that answers is not fixed.
 */
package app.image;

import android.text.TextUtils;

import app.cache.DiskCacheConfig;
import app.util3.Md5Util;

import imagecache.ByteArrayCache;
import imagecache.Key;
import imagecache.Storage;
import imagecache.StreamCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

public final class CacheSource implements Storage {
    /**
     * This field is volatile so that a manager assigned on one thread is seen by lookups on
     * another; while it is null, every lookup returns null or false.
     */
    public volatile CacheManager cache;

    @Override
    public final Key openEntry(String url) {
        // The builder's other fields stay zero or null, so a request built from it gets the
        // defaults that ImageRequest applies.
        ImageRequest.RequestBuilder builder = new ImageRequest.RequestBuilder(cache);
        builder.url = url;
        return builder;
    }

    @Override
    public final InputStream openStream(String url, String key) {
        if (cache == null) {
            return null;
        }
        String cacheKey = key;
        if (TextUtils.isEmpty(cacheKey)) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            cacheKey = Md5Util.md5(url);
        }
        Collection<ByteArrayCache> memoryCaches = cache.memoryCaches.values();
        if (memoryCaches != null) {
            Iterator<ByteArrayCache> it = memoryCaches.iterator();
            while (it.hasNext()) {
                byte[] bytes = (byte[]) it.next().get(cacheKey);
                if (bytes != null) {
                    return new ByteArrayInputStream(bytes);
                }
            }
        }
        Collection<StreamCache> diskCaches = cache.diskCaches.values();
        if (diskCaches != null) {
            Iterator<StreamCache> it = diskCaches.iterator();
            while (it.hasNext()) {
                InputStream stream = it.next().openStream(cacheKey);
                if (stream != null) {
                    return stream;
                }
            }
        }
        return null;
    }

    // Reports whether the disk cache under filePath already holds the entry.
    @Override
    public final boolean hasEntry(String url, String key, String filePath) {
        if (this.cache == null) {
            return false;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String cacheKey = key;
        if (TextUtils.isEmpty(cacheKey)) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            cacheKey = Md5Util.md5(url);
        }
        // This call creates and registers a disk cache for filePath if none exists yet, so later
        // openStream calls search it too.
        return this.cache.getDiskCache(DiskCacheConfig.create(new File(filePath))).contains(cacheKey);
    }
}
