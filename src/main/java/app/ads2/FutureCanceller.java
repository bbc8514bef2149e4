package app.ads2;

import java.util.concurrent.Future;

public final class FutureCanceller implements BridgeHandler {
    public final FutureHolder owner;

    public FutureCanceller(FutureHolder futureHolder) {
        this.owner = futureHolder;
    }

    @Override // app.ads2.BridgeHandler
    public final void handle(AdMessage message) {
        FutureHolder futureHolder = this.owner;
        Future future = futureHolder.future;
        if (future != null) {
            if (!future.isCancelled()) {
                futureHolder.future.cancel(false);
            }
            futureHolder.future = null;
        }
    }
}
