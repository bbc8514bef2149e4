/*
 * Runs one of two deferred actions on a single target selected by kind. Kind 0 passes a
 * MaxFullscreenAdImpl to its static else_ method, and any other kind starts the startable held by
 * a ControlsHolder.
 */
package ads.tasks;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import controls.ControlsHolder;

public final class FullscreenTask implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MaxFullscreenAdImpl fullscreenAd = (MaxFullscreenAdImpl) this.target;
                MaxFullscreenAdImpl.else_(fullscreenAd);
                break;
            default:
                ((ControlsHolder) this.target).startable.start();
                break;
        }
    }
    public FullscreenTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
