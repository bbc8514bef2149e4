/*
 * Runnable that looks up the slot's id in the registry when run, not when built, and passes the
 * result to the loader's onResult.
 */
package app.ads2;

import http.FontLoader;

public final class CallbackRunnable implements Runnable {

    public final AdSlot slot;
    public final FontLoader callback;

    public CallbackRunnable(final AdSlot slot, final FontLoader loader) {
        this.slot = slot;
        callback = loader;
    }

    @Override
    public final void run() {
        final LookupResult result = AdRegistry.get(slot.slotId);
        callback.onResult(result);
    }
}
