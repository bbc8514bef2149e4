/*
 * Cancels the holder's pending future, if any, and then drops the reference so the holder is left
 * empty.
 */
package app.ads2;

import java.util.concurrent.Future;

public final class FutureCanceller implements BridgeHandler {
    public final FutureHolder networkChecker;

    public FutureCanceller(FutureHolder networkChecker) {
        this.networkChecker = networkChecker;
    }

    @Override
    public final void handle(AdMessage message) {
        Future future = networkChecker.future;
        if (future != null) {
            if (!future.isCancelled()) {
                // Passing false leaves a task that is already running to finish instead of
                // interrupting it.
                networkChecker.future.cancel(false);
            }
            networkChecker.future = null;
        }
    }
}
