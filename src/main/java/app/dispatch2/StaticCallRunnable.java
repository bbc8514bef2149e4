/*
 * Passes target to one of four static methods, chosen by taskType. Case 0 makes the same call as
 * case 0 of DelegateRunnable. Each case casts target, so it must match that case's type.
 */
package app.dispatch2;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.sdk.d.g_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

public final class StaticCallRunnable implements Runnable {
    public final int taskType;

    public final Object target;

    public StaticCallRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                androidx.work.impl.background.systemalarm.Ax.for_((androidx.work.impl.background.systemalarm.Ax) target);
                return;
            case 1:
                b_2.else_((b_2) target);
                return;
            case 2:
                g_2.do_((g_2) target);
                return;
            // Every taskType other than 0, 1 and 2 lands here, so target must be a
            // BiddingBaseManager.
            default:
                BiddingBaseManager.do_((BiddingBaseManager) target);
                return;
        }
    }
}
