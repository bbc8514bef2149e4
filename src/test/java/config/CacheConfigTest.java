/*
 * Covers how a cache configuration picks between a fallback source and a primary source, and how
 * trace enablement falls back to a reflective tag check. The cache case reads the static strategy
 * in CacheSettings, so the test resets it to zero after changing it.
 */
package config;

import static org.junit.Assert.*;

import android.os.Trace;
import app.trace.TraceCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import settings.CacheSettings;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CacheConfigTest {

    /**
     * The size is set to the path length, so "/v/h265" yields the size of 7 asserted below.
     */
    private static CacheSource source(String path, String label, int limit) {
        CacheSource source = new CacheSource(path, path.length());
        source.label = label;
        source.limit = limit;
        return source;
    }

    @Test
    public void primarySourceOnlyWhenTypeLabelAndStrategyAllowIt() {
        CacheSource fallback = source("/h264", "h264", 3), primary = source("/v/h265", "h265", 0);
        CacheConfig chosen = new CacheConfig("u", fallback, primary, 1, 1);
        assertEquals("/v/h265", chosen.getResolvedPath());
        assertEquals(7, chosen.getSize());
        assertEquals("h265", chosen.getLabel());
        assertTrue(chosen.isUnlimited());
        CacheConfig modeOff = new CacheConfig("u", fallback, primary, 0, 1);
        assertEquals("/h264", modeOff.getResolvedPath());
        assertFalse(modeOff.isUnlimited());
        CacheSettings.strategy = 2; // the mode no longer counts: API 35 >= 26
        assertTrue(modeOff.isPrimaryEnabled());
        CacheSettings.strategy = 0;
        // With strategy back at zero, a zero last argument turns the primary off, and so does an
        // empty primary label; null sources give no resolved path.
        assertFalse(new CacheConfig("u", fallback, primary, 1, 0).isPrimaryEnabled());
        assertFalse(new CacheConfig("u", fallback, source("/p", "", 0), 1, 1).isPrimaryEnabled());
        assertNull(new CacheConfig("u", null, null, 1, 1).getResolvedPath());
    }

    public static Boolean tagEnabled(long tag) {
        return tag == 42;
    }

    @Test
    public void tracingFollowsThePlatformOrTheTagCheck() throws Exception {
        assertEquals(Trace.isEnabled(), TraceCompat.isTraceEnabled());
        TraceCompat.traceTagApp = 42;
        // The reflective hook points at tagEnabled, which is true only for tag 42. Clearing it
        // afterwards puts later calls back on the platform check.
        TraceCompat.isTagEnabledMethod = CacheConfigTest.class.getMethod("tagEnabled", long.class);
        assertTrue(TraceCompat.isTraceEnabled());
        TraceCompat.traceTagApp = 7;
        assertFalse(TraceCompat.isTraceEnabled());
        TraceCompat.isTagEnabledMethod = null;
    }
}
