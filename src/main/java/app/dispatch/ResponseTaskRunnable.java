/*
 * Holds a kind tag and three untyped arguments for two deferred calls. Kind 0 forwards response
 * parameters and an activity to a static call. Any other kind reports an exception for a media
 * period to the listener reached through a forwarding listener's source list.
 */
package app.dispatch;

import android.app.Activity;
import android.util.Pair;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import com.google.android.exoplayer2.source.MediaSource;

import source.SourceList;

public final class ResponseTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResponseTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                g_2.do_((g_2) first, (MaxAdapterResponseParameters) second, (Activity) third);
                return;
            default:
                SourceList.ForwardingListener forwardingListener = (SourceList.ForwardingListener) first;
                // The pair supplies onError's Integer and media period id; other element types
                // fail with a ClassCastException when run.
                Pair p = (Pair) second;
                Exception cause = (Exception) third;
                forwardingListener.sourceList.listener.onError((Integer) p.first, (MediaSource.MediaPeriodId) p.second, cause);
        }
    }
}
