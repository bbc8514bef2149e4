/*
 * Checks SdkTaskRunnable, AdTaskRunnable and AdLoadTask, runnables whose int argument picks which
 * call they make on their target, by reading back the call each target records or the value a
 * listener receives. It also checks that the latch kind runs its wrapped work before it counts the
 * latch down.
 */
package app.tasks;

import static org.junit.Assert.*;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter.NimbusAdapterAdViewListener;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

public class SdkTasksTest {

    @Test
    public void eachKindReachesItsTarget() {
        Object[] got = new Object[2];
        // Kind 0 passes a configuration to the initialization listener; the test only checks that
        // something non-null arrives.
        new SdkTaskRunnable(0, new n_2(), (AppLovinSdk.SdkInitializationListener) c -> got[0] = c).run();
        assertNotNull(got[0]);
        NimbusAdapterAdViewListener nimbus = new NimbusAdapterAdViewListener();
        new SdkTaskRunnable(1, nimbus, null).run();
        n_2 sdk = new n_2();
        new AdTaskRunnable(sdk, 0).run();
        MaxAdPlacer placer = new MaxAdPlacer();
        new AdTaskRunnable(placer, 1).run();
        com.applovin.impl.sdk.t_2 loader = new com.applovin.impl.sdk.t_2();
        new AdLoadTask(loader, null, null, 1).run();
        // The expected text is the four recorded calls joined in run order with no separator.
        assertEquals("do_try_if__2do_", "" + nimbus.lastCall[0] + sdk.lastCall[0] + placer.lastCall[0] + loader.lastCall[0]);
        // Kind 0 with an error reports that error's code, 204, to failedToReceiveAd.
        new AdLoadTask(null, new com.applovin.impl.sdk.AppLovinError(204, "no fill"), new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd a) { }
            public void failedToReceiveAd(int code) { got[1] = code; }
        }, 0).run();
        assertEquals(204, got[1]);
        // The wrapped work runs before the latch is released.
        CountDownLatch latch = new CountDownLatch(1);
        new SdkTaskRunnable(2, (Runnable) () -> got[0] = latch.getCount(), latch).run();
        // getCount returns a long, so got[0] holds 1L rather than an Integer.
        assertEquals(1L, got[0]);
        assertEquals(0, latch.getCount());
    }
}
