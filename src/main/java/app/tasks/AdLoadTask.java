/*
 * Runnable that defers one of two static calls, chosen by type. The fields hold that call's
 * arguments as plain Objects and are cast only when run, so a mismatched object fails with
 * ClassCastException at that point.
 */
package app.tasks;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.t_2;
import com.applovin.sdk.AppLovinAdLoadListener;

public final class AdLoadTask implements Runnable {

    public final int type;

    public final Object target;
    public final Object argument;
    public final Object extra;

    public AdLoadTask(Object target, Object argument, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Type 0 calls AppLovinAdServiceImpl.if__2. Every other value, not just 1, falls through
        // to t_2.do_.
        switch (type) {
            case 0:
                AppLovinAdServiceImpl.if__2((AppLovinAdServiceImpl) target, (AppLovinError) argument, (AppLovinAdLoadListener) extra);
                break;
            default:
                t_2.do_((t_2) target, (e_2) argument, (Context) extra);
                break;
        }
    }

}
