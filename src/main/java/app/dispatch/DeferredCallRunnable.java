/*
 * Captures an adapter, a string key and a callback so that one static call taking all three can
 * run later, on whichever thread executes this Runnable.
 */
package app.dispatch;

import com.applovin.impl.mediation.g_2;

public final class DeferredCallRunnable implements Runnable {
    public final g_2 adapter;
    public final String key;
    public final Runnable callback;

    public DeferredCallRunnable(g_2 adapter, String key, Runnable callback) {
        this.adapter = adapter;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        g_2.const_(adapter, key, callback);
    }
}
