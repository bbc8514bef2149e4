/*
 * Ends a load: result type 3 gets the bytes as they are, and other types get a bitmap bounded by
 * the request's maximum width and height; a failed decode hands the load to ErrorTask instead.
 */
package app.task;

import android.graphics.Bitmap;

import app.image.ImageRequest;
import app.image.LoadResult;

import image.loader.ScaledBitmapDecoder;

/**
 * Last step: raw loads (result type 3) deliver the bytes; the others decode them, sized to the
 * request, keep the bitmap under the request's key and deliver it.
 */
public final class DecodeTask extends RequestTask {
    public final String key;
    public final byte[] bytes;
    /**
     * True when CacheTask found the bytes in memory or on disk, false when NetworkTask just
     * fetched them.
     */
    public final boolean fromCache;
    /**
     * The HTTP status of the fetch, or 0 for cached bytes.
     */
    public final int status;

    public DecodeTask(String key, byte[] bytes, boolean fromCache, int status) {
        this.key = key;
        this.bytes = bytes;
        this.fromCache = fromCache;
        this.status = status;
    }

    @Override
    public String getName() {
        return "decode";
    }

    @Override
    public void execute(ImageRequest request) {
        LoadResult result = new LoadResult();
        result.key = key;
        result.fromCache = fromCache;
        result.status = status;
        if (request.resultType == 3) {
            result.value = bytes;
        } else {
            // A null scale type or bitmap config falls back to the decoder's defaults.
            ScaledBitmapDecoder decoder = new ScaledBitmapDecoder(request.maxWidth, request.maxHeight,
                    request.scaleType != null ? request.scaleType : ScaledBitmapDecoder.DEFAULT_SCALE_TYPE,
                    request.bitmapConfig != null ? request.bitmapConfig : ScaledBitmapDecoder.DEFAULT_CONFIG,
                    request.maxWidth, request.maxHeight);
            Bitmap bitmap = decoder.decode(bytes);
            if (bitmap == null) {
                // Returns before clearing active, because ErrorTask clears it and reports the
                // error.
                request.enqueue(new ErrorTask(2000, "decode failed", null));
                return;
            }
            // Only tagged requests are stored, matching InitialTask, which looks up decoded
            // bitmaps only for them.
            if (request.currentTag != null) {
                request.cacheManager.getBitmapCache(request.cacheDirectory).put(request.cacheKey(), bitmap);
            }
            result.value = bitmap;
        }
        // Marked inactive before the callback, so the request is already finished when onSuccess
        // runs.
        request.active = false;
        request.proxy.onSuccess(result);
    }
}
