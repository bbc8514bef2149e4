/*
 * Checks that a cache key joins a name with a type number, and that type numbers 1 to 3 map to
 * names while 0 has none and prints as "null".
 */
package imagecache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CacheKeyFormatTest {
    @Test
    public void makesImageCacheKeys() {
        assertEquals("img12", CacheKeyFormat.buildKey("img1", 2));
        assertEquals("AUTO", CacheKeyFormat.typeName(1));
        assertEquals("BITMAP", CacheKeyFormat.typeName(2));
        assertEquals("RAW", CacheKeyFormat.typeName(3));
        assertEquals("null", CacheKeyFormat.typeName(0));
    }
}
