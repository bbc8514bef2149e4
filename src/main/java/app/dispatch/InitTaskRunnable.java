/*
 * Carries a kind tag and four untyped arguments for two deferred calls. Kind 0 forwards a
 * callback, initialization parameters and an activity to a static call on the adapter class. Any
 * other kind forwards a media load event to the listener reached through a forwarding listener's
 * source list.
 */
package app.dispatch;

import android.app.Activity;
import android.util.Pair;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

import source.SourceList;

public final class InitTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public InitTaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                g_2.else_((g_2) first, (Runnable) second, (MaxAdapterInitializationParameters) third, (Activity) fourth);
                return;
            default:
                SourceList.ForwardingListener forwardingListener = (SourceList.ForwardingListener) first;
                // The pair supplies onEvent's first two arguments, an Integer and a media period
                // id; a pair holding other types fails with a ClassCastException here, at run
                // time.
                Pair p = (Pair) second;
                LoadEventInfo loadEventInfo = (LoadEventInfo) third;
                MediaLoadData mediaLoadData = (MediaLoadData) fourth;
                forwardingListener.sourceList.listener.onEvent((Integer) p.first, (MediaSource.MediaPeriodId) p.second, loadEventInfo, mediaLoadData);
        }
    }
}
