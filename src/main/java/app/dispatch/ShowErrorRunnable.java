/*
 * Defers one of two calls chosen by kind. Kind 0 passes response parameters and an activity to a
 * static call. Any other kind passes a ShowOperationState, a Unity Ads show error and a string to
 * ShowOperationState.new_.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come before kind, matching the other three-argument runnables, so callers must not
     * swap the two orders.
     */
    public ShowErrorRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                g_2.catch_((g_2) first, (MaxAdapterResponseParameters) second, (Activity) third);
                return;
            default:
                ShowOperationState.new_((ShowOperationState) first,
                        (UnityAds.UnityAdsShowError) second, (String) third);
        }
    }
}
