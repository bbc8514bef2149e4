package imagecache;

/**
 * Receives a typed result on success, or a code, message and throwable on error.
 */
public interface LoadListener<T> {
    void onSuccess(Result<T> result);
    void onError(int code, String message, Throwable throwable);
}
