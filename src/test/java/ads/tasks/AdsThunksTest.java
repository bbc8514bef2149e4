/*
 * Plain JUnit test that AdTask and FullscreenTask route each integer kind to the right call on
 * their target. Kind 0 reaches a call that the target records in lastCall. Kind 1 on AdTask
 * forwards a click, with the ad info, to the native ad's listener. Kind 1 on FullscreenTask starts
 * the animation held in a ControlsHolder.
 */
package ads.tasks;

import static org.junit.Assert.*;

import android.graphics.drawable.Animatable;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import org.junit.Test;

import controls.ControlsHolder;

public class AdsThunksTest {

    @Test
    public void eachKindReachesItsTarget() {
        MaxAdViewImpl adView = new MaxAdViewImpl();
        new AdTask(0, adView, null).run();
        MaxFullscreenAdImpl fullscreen = new MaxFullscreenAdImpl();
        new FullscreenTask(fullscreen, 0).run();
        // Joins the call names recorded by both targets into one string so that a single assertion
        // checks both.
        assertEquals("if__2else_", "" + adView.lastCall[0] + fullscreen.lastCall[0]);
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd();
        new AdTask(1, nativeAd, null).run(); // no listener: the click is dropped
        Object[] clicked = new Object[2];
        // The listener goes into the ad's for_ field, which AdTask reads on a click.
        nativeAd.for_ = new com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener() {
            public void onAdLoaded(LevelPlayNativeAd a, AdInfo i) { }
            public void onAdLoadFailed(LevelPlayNativeAd a, com.ironsource.mediationsdk.logger.IronSourceError e) { }
            public void onAdClicked(LevelPlayNativeAd a, AdInfo i) { clicked[0] = a; clicked[1] = i; }
        };
        AdInfo info = new AdInfo();
        // With a listener in place, the click reaches it with the same ad and info objects.
        new AdTask(1, nativeAd, info).run();
        assertArrayEquals(new Object[]{nativeAd, info}, clicked);
        boolean[] started = new boolean[1];
        // isRunning mirrors the started flag, so it turns true only once start() is called.
        new FullscreenTask(new ControlsHolder(new Animatable() {
            public void start() { started[0] = true; }
            public void stop() { }
            public boolean isRunning() { return started[0]; }
        }), 1).run();
        assertTrue(started[0]);
    }
}
