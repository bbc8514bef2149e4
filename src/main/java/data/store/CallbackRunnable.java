/*
 * Wraps a PlacementDatabase.TaskCallback so it can be handed around as a Runnable; run just calls
 * its onComplete.
 */
package data.store;

public final class CallbackRunnable implements Runnable {

    public final PlacementDatabase.TaskCallback callback;

    public CallbackRunnable(PlacementDatabase.TaskCallback taskCallback, Exception exception) {
        this.callback = taskCallback;
    }

    @Override
    public final void run() {
        this.callback.onComplete();
    }
}
