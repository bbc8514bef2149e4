package app.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.image.ImageRequest;
import app.image.LoadResult;
import app.util3.Md5Util;

/**
 * First step: a bitmap already decoded for this request's key is delivered at once; otherwise the
 * bytes are looked up in the caches.
 */
public final class InitialTask extends RequestTask {
    @Override
    public String getName() {
        return "init";
    }

    @Override
    public void execute(ImageRequest request) {
        // A null or empty uri fails at once with code 2000, before any cache or network access.
        if (TextUtils.isEmpty(request.uri)) {
            request.enqueue(new ErrorTask(2000, "url is empty", null));
            return;
        }
        // Decoded bitmaps are kept under the request's tag, so only tagged loads use them.
        if (request.currentTag != null && request.resultType != 3) {
            Object bitmap = request.cacheManager.getBitmapCache(request.cacheDirectory).get(request.cacheKey());
            // A miss, or an entry that isn't a Bitmap, falls through to the byte caches.
            if (bitmap instanceof Bitmap) {
                LoadResult<Bitmap> result = new LoadResult<>();
                result.fromCache = true;
                result.key = request.cacheKey();
                result.value = (Bitmap) bitmap;
                request.active = false;
                request.proxy.onSuccess(result);
                return;
            }
        }
        // The byte caches are keyed by the MD5 of the uri, not by the request's cache key.
        request.enqueue(new CacheTask(Md5Util.md5(request.uri)));
    }
}
