/*
 * Carries a kind tag and three untyped arguments so one Runnable type can defer two different
 * static calls. run() casts the arguments by position for the chosen branch, with kind 0 taking
 * the first call and every other value the second.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.impl.mediation.b.a_2;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public final class AdActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdActionRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Casts are checked only when run() executes, so arguments passed in the wrong order fail
        // later with a ClassCastException, not at construction.
        switch (kind) {
            case 0:
                g_2.throw_((g_2) first, (a_2) second, (Activity) third);
                return;
            default:
                m_2.import_((MaxAdReviewListener) first, (String) second, (MaxAd) third);
        }
    }
}
