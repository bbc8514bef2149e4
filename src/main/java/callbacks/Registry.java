/*
 * A stateless object that fills several callback roles. As a DbFunction it turns the given
 * Throwable into a LockTimeoutException, and as a Bundleable.Creator it rebuilds
 * TrackChooser.Settings from a Bundle. As a g_2.a_2 it delegates to c_2.c_3.if__2, and its two
 * invoke methods either only dereference the listener or forward listener and flags to a_2.u.
 */
package callbacks;

import android.os.Bundle;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.c_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import persistence.SqlEventStore;

import selection.TrackChooser;

import locking.LockTimeoutException;

import com.google.android.exoplayer2.util.ListenerSet;

import media.Bundleable;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.source.MediaLoadData;

public final class Registry implements p_2.b_2, SqlEventStore.DbFunction, Bundleable.Creator, ListenerSet.Event, g_2.a_2 {

    public Registry() {}

    /**
     * Never returns normally: obj must be the Throwable that caused the timeout, and it becomes
     * the cause of the thrown exception.
     */
    @Override
    public final Object apply(Object obj) {
        throw new LockTimeoutException("Timed out while trying to acquire the lock.", (Throwable) obj);
    }

    /**
     * The Settings are built through a Builder that reads its values from the bundle.
     */
    @Override
    public Bundleable createFromBundle(Bundle bundle) {
        return new TrackChooser.Settings(new TrackChooser.Settings.Builder(bundle));
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    public Registry(AnalyticsListener.EventTime eventData, MediaLoadData sourceInfo) {}

    @Override
    public final void invoke(Object listener, m_2 flags) {
        a_2.u((b_2) listener, flags);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return c_2.c_3.if__2(bundle);
    }
}
