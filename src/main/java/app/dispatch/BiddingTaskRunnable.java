/*
 * Holds a kind tag and two untyped arguments and, when run, casts them and forwards them to one of
 * two static calls. Kind 0 selects the first call and every other value selects the second.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.impl.mediation.g_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

public final class BiddingTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the three-argument runnables, kind comes first here, so argument order must follow
     * this signature.
     */
    public BiddingTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                g_2.break_((g_2) first, (Activity) second);
                return;
            default:
                BiddingBaseManager.if__2((BiddingBaseManager) first, (String) second);
        }
    }
}
