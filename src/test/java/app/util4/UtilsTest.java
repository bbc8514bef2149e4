package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.AdSupport;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilsTest {

    @After
    public void tearDown() {
        AdSupport.enabled = false;
    }

    @Test
    public void poolsHandBackTheLastReleasedAndRefuseADoubleRelease() {
        SynchronizedPool<Object> pool = new SynchronizedPool<>(2);
        Object a = new Object();
        Object b = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new Object()));
        try {
            pool.release(a);
            throw new AssertionError("expected IllegalStateException");
        } catch (IllegalStateException expected) {
            assertEquals("Already in the pool!", expected.getMessage());
        }
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        try {
            new SimplePool<>(0);
            throw new AssertionError("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void pairsAndChecks() {
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertEquals(new Pair<>(1, 2).hashCode(), new Pair<>(2, 1).hashCode());
        assertNotEquals(new Pair<>(1, 2), new Pair<>(2, 1));
        assertTrue(ObjectsCompat.equal(null, null));
        assertFalse(ObjectsCompat.equal("a", null));

        Preconditions.checkArgument(true, "unused");
        Preconditions.checkNonNegative(0);
        try {
            Preconditions.checkArgument(false, "bad");
            throw new AssertionError("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            assertEquals("bad", expected.getMessage());
        }
        try {
            Preconditions.checkNotNull(null, "value");
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException expected) {
            assertEquals("value", expected.getMessage());
        }
    }

    @Test
    public void onlyFullscreenAndRewardedAdsShowTheSkipCountdownAndOnlyWhenEnabled() {
        assertFalse(DebugUtils.isEligibleAdType("rewarded_video"));
        AdSupport.enabled = true;
        assertTrue(DebugUtils.isEligibleAdType("rewarded_video"));
        assertTrue(DebugUtils.isEligibleAdType("fullscreen_interstitial_ad"));
        assertFalse(DebugUtils.isEligibleAdType("banner_ad"));
        assertFalse(DebugUtils.isEligibleAdType(null));
    }
}
