/*
 * Dispatches on switchVar: 0 passes target, the stored ak and the invoked listener to a_2.s. Any
 * other value only calls getClass on the argument, which throws for null and has no other effect.
 */
package callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class ListenerCallback implements p_2.a_2, ListenerSet.Event {
    public final int switchVar;
    public final Object target;
    public final Object listener;

    /**
     * The argument is the listener being notified; the field named listener is a separate value
     * that is only passed through in case 0.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.switchVar) {
            case 0:
                a_2.s((b_2.a_2) this.target, (ak) this.listener, (b_2) obj);
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    /**
     * listener must be an ak whenever switchVar is 0.
     */
    public ListenerCallback(int switchVar, Object target, Object listener) {
        this.switchVar = switchVar;
        this.target = target;
        this.listener = listener;
    }
}
