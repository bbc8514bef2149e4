/*
 * Gives the listener the AdRegistry result for the listener's own zoneId, then logs a note when
 * the controller has no context.
 */
package app.ads2;

public final class NotFilledReporter implements Runnable {
    public final AdViewListener listener;

    public NotFilledReporter(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onResult(AdRegistry.get(this.listener.zoneId));
        if (!AdController.hasContext()) {
            LogUtils.log("RequestNotFilled called for AdView due to a missing context. ", 0, 0, true);
        }
    }
}
