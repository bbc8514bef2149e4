/*
 * Represents one image load, from URL to callback. A RequestBuilder, which is also the Key that
 * CacheSource returns, gathers the options. load() builds the request, and start() submits a
 * QueueDrainer to the CacheManager's executor; the drainer runs the pendingTasks queue, beginning
 * with InitialTask, and tasks may add more through enqueue. Results pass through ListenerProxy,
 * which updates the ImageView only while its tag still matches, applies the optional
 * transformation, and calls the caller's listener either on the main thread or directly, depending
 * on callbackMode.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import app.cache.DiskCacheConfig;
import app.task.ErrorTask;
import app.task.InitialTask;
import app.task.RequestTask;

import imagecache.BitmapProcessor;
import imagecache.CacheKeyFormat;
import imagecache.TaskListener;
import imagecache.Key;
import imagecache.Listener;
import imagecache.LoadListener;
import imagecache.Result;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class ImageRequest implements Listener {
    public final int resultType;
    /**
     * A proxy is built for every request, even when the callback is null; the proxy itself checks
     * the callback for null before calling it.
     */
    public final ListenerProxy proxy;
    public final ImageView.ScaleType scaleType;
    public boolean active;
    public String requestTag;
    public final String uri;
    public int retries;
    public String currentTag;
    public ErrorInfo lastError;
    public final boolean animate;
    public final Bitmap.Config bitmapConfig;
    public final BitmapProcessor transformation;
    public final CacheManager cacheManager;
    /**
     * This queue is thread-safe and FIFO. QueueDrainer polls it until it is empty, so a task added
     * after that point is not run by the same drainer.
     */
    public final LinkedBlockingQueue<RequestTask> pendingTasks = new LinkedBlockingQueue<>();
    /**
     * The reference is weak so a pending load does not keep the view alive; if the view has been
     * collected, onSuccess skips the view update.
     */
    public final WeakReference<ImageView> targetView;
    public final DiskCacheConfig cacheDirectory;
    /**
     * The handler is bound to the main looper, so posts from a worker thread run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int timeoutMs;
    public final int callbackMode;
    public final TaskListener trackingListener;
    public final int maxWidth;
    public final int maxHeight;
    public final int errorResId;

    public ImageRequest(RequestBuilder builder) {
        this.active = true;
        this.uri = builder.url;
        this.proxy = new ListenerProxy(builder.callback);
        this.targetView = new WeakReference<>(builder.target);
        // An empty cachePath uses the shared default. Otherwise a config is built for that path,
        // and CacheManager shares its caches with any other request that uses the same path.
        if (!TextUtils.isEmpty(builder.cachePath)) {
            this.cacheDirectory = DiskCacheConfig.create(new File(builder.cachePath));
        } else {
            this.cacheDirectory = DiskCacheConfig.instance;
        }
        this.scaleType = builder.scaleType;
        this.bitmapConfig = builder.bitmapConfig;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        // Zero means unset: resultType defaults to 1 and callbackMode to 2, where 2 delivers
        // callbacks on the main thread.
        this.resultType = builder.resultType == 0 ? 1 : builder.resultType;
        this.callbackMode = builder.callbackMode == 0 ? 2 : builder.callbackMode;
        this.trackingListener = builder.trackingListener;
        // Without a tag, currentTag stays null and the view is not tagged, so onSuccess never
        // finds a matching tag and leaves the view alone; the callback still runs.
        if (!TextUtils.isEmpty(builder.tag)) {
            this.currentTag = builder.tag;
            ImageView view = this.targetView.get();
            if (view != null) {
                // the view remembers which request it belongs to
                view.setTag(1094453505, currentTag);
            }
            this.currentTag = builder.tag;
            this.requestTag = builder.tag;
        }
        this.animate = builder.animate;
        this.cacheManager = builder.cacheManager;
        this.transformation = builder.transformation;
        this.timeoutMs = builder.timeoutMs;
        this.errorResId = builder.errorResId;
        // InitialTask is queued first, so the first drain begins with it.
        this.pendingTasks.add(new InitialTask());
    }

    public final String cacheKey() {
        // The tag plus the result type's name. With no tag, the key starts with the text "null".
        return this.currentTag + CacheKeyFormat.typeName(this.resultType);
    }

    public final void enqueue(RequestTask task) {
        this.pendingTasks.add(task);
    }

    public static void start(ImageRequest request) {
        try {
            // Without a manager there is no executor, so the load ends at once with code 1005 and
            // no task runs.
            if (request.cacheManager == null) {
                if (request.proxy != null) {
                    request.proxy.onError(1005, "not init !", null);
                    return;
                }
                return;
            }
            ExecutorService executor = request.cacheManager.getExecutor();
            if (executor != null) {
                // The drainer runs on a pool thread, not here; start returns right after
                // submitting it.
                executor.submit(new QueueDrainer(request));
            }
        } catch (Exception e) {
            // A submission error such as rejection ends the load with code 2000, as a failing
            // task does.
            new ErrorTask(2000, e.getMessage(), e).execute(request);
        }
    }

    public final class ListenerProxy implements LoadListener {

        public final LoadListener callback;

        public ListenerProxy(LoadListener callback) {
            this.callback = callback;
        }

        @Override
        public final void onError(final int code, final String message, final Throwable cause) {
            // Mode 2 posts the error to the main thread; any other mode calls the listener on
            // whatever thread reports the error.
            if (ImageRequest.this.callbackMode == 2) {
                ImageRequest.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(code, message, cause);
                        }
                    }
                });
            } else if (callback != null) {
                callback.onError(code, message, cause);
            }
        }

        @Override
        public final void onSuccess(final Result result) {
            final ImageView view = targetView.get();
            // The view is updated only if it still carries this request's tag, so a reused view is
            // not overwritten by an older load. resultType 3 never touches the view.
            if (view != null && resultType != 3) {
                Object tag = view.getTag(1094453505);
                boolean equalTag = false;
                if (tag != null && tag.equals(currentTag)) {
                    equalTag = true;
                }
                // The bitmap is captured before the transformation below, so the view shows the
                // unprocessed image while the listener receives the processed one.
                if (equalTag && (((LoadResult) result).value instanceof Bitmap)) {
                    final Bitmap bitmap = (Bitmap) ((LoadResult) result).value;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
            try {
                // If the transformation throws or returns null, value is left untouched; when it
                // succeeds, previousValue keeps the original.
                if (transformation != null && ((LoadResult) result).value instanceof Bitmap) {
                    Bitmap processed = transformation.process((Bitmap) ((LoadResult) result).value);
                    if (processed != null) {
                        ((LoadResult) result).previousValue = ((LoadResult) result).value;
                        ((LoadResult) result).value = processed;
                    }
                }
            } catch (Throwable th) {
            }
            if (callbackMode == 2) {
                // This is posted at the front of the queue, so in mode 2 the listener runs before
                // the setImageBitmap post above, and the view has not been updated yet when
                // onSuccess is called.
                mainHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
            } else if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * Options are set through public fields; a field left at zero or null keeps the default that
     * ImageRequest applies.
     */
    public static final class RequestBuilder implements Key {
        public boolean animate;
        public Bitmap.Config bitmapConfig;
        public String cachePath;
        public final CacheManager cacheManager;
        public LoadListener callback;
        public int callbackMode;
        public int errorResId;
        public int maxHeight;
        public int maxWidth;
        public int resultType;
        public ImageView.ScaleType scaleType;
        public TaskListener trackingListener;
        public int timeoutMs;
        public ImageView target;
        public String tag;
        public String url;
        public BitmapProcessor transformation;

        public RequestBuilder(CacheManager cacheManager) {
            this.cacheManager = cacheManager;
        }

        /**
         * This builds and submits the request at once. With no CacheManager and a callbackMode
         * other than 2, onError reaches the listener before load returns.
         */
        public final ImageRequest load(LoadListener callback) {
            this.callback = callback;
            ImageRequest request = new ImageRequest(this);
            ImageRequest.start(request);
            return request;
        }
    }

}
