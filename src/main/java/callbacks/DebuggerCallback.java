/*
 * Serves three callback roles with the same two fields. The one-argument invoke only touches the
 * listener, and the two-argument invoke forwards owner, config, listener and flags to
 * a_2.protected_. onActivityCreated hands owner, config and the new activity to d_2.if__2. The
 * types that owner and config must hold depend on the role in use.
 */
package callbacks;

import android.app.Activity;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.a.d_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.b_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class DebuggerCallback implements p_2.b_2, b_2.a_2, ListenerSet.Event {
    public final Object owner;
    public final Object config;

    /**
     * getClass() only dereferences the listener, so this throws NullPointerException for a null
     * listener and otherwise does nothing.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final void invoke(Object listener, m_2 flags) {
        a_2.protected_((a_2) this.owner, (an) this.config, (com.applovin.exoplayer2.a.b_2) listener, flags);
    }

    public DebuggerCallback(Object owner, Object config) {
        this.owner = owner;
        this.config = config;
    }

    /**
     * The activity must be a MaxDebuggerAdUnitWaterfallsListActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        d_2.if__2((com.applovin.impl.mediation.debugger.b.a.a_2) this.owner, (n_2) this.config, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
