package app.ads2;

/**
 * Looks up the given key in the registry and passes the result to the holder.
 */
public final class KeyedResultRunnable implements Runnable {

    public final AdViewHolder callback;
    public final String key;

    public KeyedResultRunnable(final AdViewHolder holder, final String k) {
        callback = holder;
        key = k;
    }

    @Override
    public final void run() {
        final LookupResult result = AdRegistry.get(key);
        callback.onResult(result);
    }
}
