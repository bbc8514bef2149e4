/*
 * Looks up the AdRegistry result for the stored key when run, and passes that result unchanged to
 * the given callback.
 */
package app.ads2;

import http.FontLoader;

public final class CallbackTask implements Runnable {
    public final FontLoader callback;
    public final String key;

    public CallbackTask(FontLoader callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        LookupResult result = AdRegistry.get(this.key);
        this.callback.onResult(result);
    }
}
