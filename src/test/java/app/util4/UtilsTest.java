/*
 * Covers a fixed-capacity object pool that refuses double releases, and the ad-type check that
 * enables a skip countdown only while a global flag is on.
 */
package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.AdSupport;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilsTest {

    @Test
    public void poolsHandBackTheLastReleasedAndRefuseADoubleRelease() {
        // Capacity 2: the third distinct release returns false, and releasing an object already
        // held throws.
        SynchronizedPool<Object> pool = new SynchronizedPool<>(2);
        Object a = new Object();
        Object b = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new Object()));
        IllegalStateException expected = assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertEquals("Already in the pool!", expected.getMessage());
        // acquire returns objects last in, first out: b, then a, then null once the pool is empty.
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void onlyFullscreenAndRewardedAdsShowTheSkipCountdownAndOnlyWhenEnabled() {
        assertFalse(DebugUtils.isEligibleAdType("rewarded_video"));
        // AdSupport.enabled is static and shared across tests, so the test turns it back off at
        // the end.
        AdSupport.enabled = true;
        assertTrue(DebugUtils.isEligibleAdType("rewarded_video"));
        assertTrue(DebugUtils.isEligibleAdType("fullscreen_interstitial_ad"));
        // Only the rewarded and fullscreen types pass; a banner type and null fail even while the
        // flag is on.
        assertFalse(DebugUtils.isEligibleAdType("banner_ad"));
        assertFalse(DebugUtils.isEligibleAdType(null));
        AdSupport.enabled = false;
    }
}
