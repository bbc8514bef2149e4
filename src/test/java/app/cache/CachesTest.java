package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CachesTest {
    private static final int MIB = 1024 * 1024;

    @Test
    public void imageCacheSizesStayWithinTheirCapsAndFloors() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        DiskCacheConfig.instance = null;
        DiskCacheConfig first = DiskCacheConfig.create(dir);
        assertTrue(dir.isDirectory());
        assertTrue(first.memoryCacheSize >= 25 * MIB && first.memoryCacheSize <= 30 * MIB);
        assertTrue(first.diskCacheSize >= 20 * MIB && first.diskCacheSize <= 40 * MIB);
        assertTrue(first.hasMemoryCache && first.hasDiskCache);

        // with an instance, half of its sizes, floored again
        DiskCacheConfig.instance = new DiskCacheConfig(dir, 100L * MIB, 100 * MIB);
        DiskCacheConfig second = DiskCacheConfig.create(dir);
        assertEquals(30 * MIB, second.memoryCacheSize);
        assertEquals(40L * MIB, second.diskCacheSize);
        DiskCacheConfig.instance = new DiskCacheConfig(dir, 10L * MIB, 10 * MIB);
        DiskCacheConfig third = DiskCacheConfig.create(dir);
        assertEquals(25 * MIB, third.memoryCacheSize);
        assertEquals(20L * MIB, third.diskCacheSize);
        DiskCacheConfig.instance = null;
    }

    @Test
    public void softLruCacheEvictsTheEldestAndCountsItsHitRate() {
        LruCache<String, String> cache = new LruCache<String, String>(5) {
            @Override
            public int sizeOf(String key, String value) {
                return value == null ? 0 : value.length();
            }
        };
        cache.put("a", "aa");
        cache.put("b", "bb");
        assertEquals("aa", cache.get("a")); // a is now the newest
        cache.put("c", "cc");               // 6 > 5: b, the least recently used, goes
        assertNull(cache.get("b"));
        assertEquals("cc", cache.get("c"));
        assertEquals(4, cache.size);
        cache.put("c", "c");                // replacing subtracts the old size
        assertEquals(3, cache.size);
        assertEquals("LruCache[maxSize=5,hits=2,misses=1,hitRate=66%]", cache.toString());
    }
}
