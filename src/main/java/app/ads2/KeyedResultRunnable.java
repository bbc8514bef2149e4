package app.ads2;

/**
 * Looks up the given key in the registry and passes the result to the listener.
 */
public final class KeyedResultRunnable implements Runnable {

    public final AdViewListener callback;
    public final String key;

    public KeyedResultRunnable(final AdViewListener listener, final String key) {
        this.callback = listener;
        this.key = key;
    }

    @Override
    public final void run() {
        final LookupResult result = AdRegistry.get(key);
        callback.onResult(result);
    }
}
