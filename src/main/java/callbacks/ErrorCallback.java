/*
 * A listener callback selected by switchVar: 0 forwards target, the stored Exception and the
 * listener to a_2.catch_, and any other value only dereferences the listener as an
 * AnalyticsListener.
 */
package callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class ErrorCallback implements p_2.a_2, ListenerSet.Event {
    public final int switchVar;
    public final Object target;
    public final Object error;

    @Override
    public final void invoke(Object listener) {
        switch (this.switchVar) {
            case 0:
                // In this case error must be an Exception, or the cast throws ClassCastException.
                a_2.catch_((b_2.a_2) this.target, (Exception) this.error, (b_2) listener);
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    public ErrorCallback(int switchVar, Object target, Object error) {
        this.switchVar = switchVar;
        this.target = target;
        this.error = error;
    }
}
