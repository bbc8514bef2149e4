/*
 * Wraps one of two deferred calls in a Runnable. run reads the label given to the constructor and
 * passes the stored target and argument, cast to the call's types, to either g_2.a_2.new_ or
 * b_2.new_.
 */
package bundle;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.impl.adview.b_2;
import com.applovin.sdk.AppLovinAd;

public final class ListenerRunnable
implements Runnable {
    public final Object target;
    public final Object argument;
    public final int label;

    public ListenerRunnable(int label, Object target, Object argument) {
        this.label = label;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Label 0 falls out of the switch to the g_2.a_2.new_ call below. Any other label casts
        // the argument to AppLovinAd and calls b_2.new_.
        switch (this.label) {
            default: {
                b_2.new_((b_2)this.target, (AppLovinAd)this.argument);
                return;
            }
            case 0: 
        }
        g_2.a_2.new_((g_2.a_2)this.target, (g_2)this.argument);
    }
}
