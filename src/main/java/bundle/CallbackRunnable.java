/*
 * Carries one of three deferred calls in a single Runnable type. The constructor stores a label, a
 * target and an argument. run uses the label to choose the call and casts both stored objects to
 * the types that call takes, so a target or argument of the wrong type throws ClassCastException
 * only when run executes.
 */
package bundle;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinPostbackListener;

public final class CallbackRunnable
implements Runnable {
    public final Object target;
    public final Object argument;
    public final int label;

    public CallbackRunnable(int label, Object target, Object argument) {
        this.label = label;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Label 0 returns after g_2.a_2.case_. Label 1 has no body and falls out of the switch to
        // the n_2.a_2.else_ call below. Every other label, negative ones included, takes the
        // default branch.
        switch (this.label) {
            default: {
                m_2.strictfp_((AppLovinPostbackListener)this.target, (String)this.argument);
                return;
            }
            case 0: {
                g_2.a_2.case_((g_2.a_2)this.target, (g_2)this.argument);
                return;
            }
            case 1: 
        }
        n_2.a_2.else_((n_2.a_2)this.target, (e_2)this.argument);
    }
}
