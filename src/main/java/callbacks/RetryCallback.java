/*
 * A listener callback keyed by switchVar: 0 forwards target, the int code and the listener to
 * a_2.k, and any other value only dereferences the listener as an AnalyticsListener.
 */
package callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class RetryCallback implements p_2.a_2, ListenerSet.Event {
    public final int switchVar;
    public final Object target;
    public final int code;

    @Override
    public final void invoke(Object listener) {
        switch (this.switchVar) {
            case 0:
                a_2.k((b_2.a_2) this.target, this.code, (b_2) listener);
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    /**
     * Parameter order is code first, then switchVar, then target, unlike the field order.
     */
    public RetryCallback(int code, int switchVar, Object target) {
        this.switchVar = switchVar;
        this.target = target;
        this.code = code;
    }
}
