/*
 * Runnable that defers one single-argument static call on target. Type picks which call runs, and
 * the target is cast only when run.
 */
package app.tasks;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

public final class AdTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public AdTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Zero selects n_2.try_, and any other type selects MaxAdPlacer.if__2.
        switch (type) {
            case 0:
                n_2.try_((n_2) target);
                break;
            default:
                MaxAdPlacer.if__2((MaxAdPlacer) target);
                break;
        }
    }
}
