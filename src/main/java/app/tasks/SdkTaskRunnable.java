/*
 * Runnable that dispatches on type to one of three deferred actions. The two untyped fields are
 * cast to what the chosen branch needs when run, so a mismatched object fails with
 * ClassCastException.
 */
package app.tasks;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.CountDownLatch;

import tasks.ConfigFetchTask;

public final class SdkTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public SdkTaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                n_2.do_((n_2) target, (AppLovinSdk.SdkInitializationListener) argument);
                break;
            case 1:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.do_((NimbusMediationAdapter.NimbusAdapterAdViewListener) target, (AppLovinAd) argument);
                break;
            // Any type other than 0 or 1 lands here. The target runnable runs first, and only
            // after it returns is a ConfigFetchTask built with the latch and mode 1 and run on
            // this same thread.
            default:
                Runnable runnable = (Runnable) target;
                CountDownLatch latch = (CountDownLatch) argument;
                runnable.run();
                new ConfigFetchTask(latch, 1).run();
                break;
        }
    }
}
