/*
 * Packs one of four deferred calls into a Runnable. The constructor stores a label, a target and
 * an argument. run picks the call by label and casts both objects to that call's parameter types,
 * throwing ClassCastException on a mismatch.
 */
package bundle;

import android.app.Activity;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public final class TaskRunnable
implements Runnable {
    public final Object target;
    public final Object argument;
    public final int label;

    public TaskRunnable(int label, Object target, Object argument) {
        this.label = label;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Label 0 calls g_2.a_2.for_, and label 1 passes an Activity to the mediation g_2.import_.
        // Label 2 falls out of the switch to m_2.public_ below. Any other label goes to
        // BiddingBaseManager.for_.
        switch (this.label) {
            default: {
                BiddingBaseManager.for_((BiddingBaseManager)this.target, (BiddingSignals)this.argument);
                return;
            }
            case 0: {
                g_2.a_2.for_((g_2.a_2)this.target, (g_2)this.argument);
                return;
            }
            case 1: {
                com.applovin.impl.mediation.g_2.import_((com.applovin.impl.mediation.g_2)this.target, (Activity)this.argument);
                return;
            }
            case 2: 
        }
        m_2.public_((AppLovinAdDisplayListener)this.target, (String)this.argument);
    }
}
