package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Trace;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.trace.TraceCompat;
import settings.CacheSettings;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CacheConfigTest {

    @After
    public void tearDown() {
        CacheSettings.strategy = 0;
    }

    private static CacheSource source(String path, int size, String label, long expiry, int limit) {
        CacheSource source = new CacheSource(path, size);
        source.label = label;
        source.expiry = expiry;
        source.limit = limit;
        return source;
    }

    @Test
    public void primarySourceOnlyWhenTypeLabelAndStrategyAllowIt() {
        CacheSource fallback = source("/v/h264", 100, "h264", 5, 3);
        CacheSource primary = source("/v/h265", 60, "h265", 9, 0);

        CacheConfig chosen = new CacheConfig("u", fallback, primary, 1, 1);
        assertTrue(chosen.isPrimaryEnabled());
        assertEquals("/v/h265", chosen.getResolvedPath());
        assertEquals(60, chosen.getSize());
        assertEquals("h265", chosen.getLabel());
        assertEquals(9, chosen.getExpiry());
        assertTrue(chosen.isUnlimited());

        // mode 0 without strategy 2: the fallback
        CacheConfig modeOff = new CacheConfig("u", fallback, primary, 0, 1);
        assertFalse(modeOff.isPrimaryEnabled());
        assertEquals("/v/h264", modeOff.getResolvedPath());
        assertEquals(100, modeOff.getSize());
        assertFalse(modeOff.isUnlimited());
        // strategy 2 ignores the mode: API 35 is past 26
        CacheSettings.strategy = 2;
        assertTrue(modeOff.isPrimaryEnabled());

        // another type, or a primary without a label, never chooses it
        assertFalse(new CacheConfig("u", fallback, primary, 1, 0).isPrimaryEnabled());
        assertFalse(new CacheConfig("u", fallback, source("/p", 1, "", 0, 0), 1, 1).isPrimaryEnabled());

        // nothing usable: null path, size 0, unlimited
        CacheConfig none = new CacheConfig("u", null, null, 1, 1);
        assertNull(none.getResolvedPath());
        assertEquals(0, none.getSize());
        assertTrue(none.isUnlimited());
        assertEquals(0, none.getCacheSize());
    }

    public static Boolean tagEnabled(long tag) {
        return tag == 42;
    }

    @Test
    public void tracingFollowsThePlatformOrTheTagCheck() throws Exception {
        assertEquals(Trace.isEnabled(), TraceCompat.isTraceEnabled());
        // once the hidden tag check is known, it answers
        TraceCompat.traceTagApp = 42;
        TraceCompat.isTagEnabledMethod = CacheConfigTest.class.getMethod("tagEnabled", long.class);
        try {
            assertTrue(TraceCompat.isTraceEnabled());
            TraceCompat.traceTagApp = 7;
            assertFalse(TraceCompat.isTraceEnabled());
        } finally {
            TraceCompat.isTagEnabledMethod = null;
        }
    }
}
