/*
 * Checks how DiskCacheConfig derives its memory and disk cache sizes, and how LruCache evicts and
 * accounts for entries whose values can be collected.
 */
package app.cache;

import static org.junit.Assert.*;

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
    public void imageCacheSizesStayWithinCapsAndFloors() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        // the first config: 1/16 of the heap (-Xmx3g here), capped at 30 MiB
        assertEquals(Math.max(Math.min(Runtime.getRuntime().maxMemory() / 16, 30 * MIB), 25 * MIB), DiskCacheConfig.create(dir).memoryCacheSize);
        assertTrue(dir.isDirectory());
        // A preset instance makes create derive both sizes from it: 100 MiB inputs give a 30 MiB
        // memory cache and a 40 MiB disk cache.
        DiskCacheConfig.instance = new DiskCacheConfig(dir, 100L * MIB, 100 * MIB); // half, capped
        assertEquals(30 * MIB, DiskCacheConfig.create(dir).memoryCacheSize);
        assertEquals(40L * MIB, DiskCacheConfig.create(dir).diskCacheSize);
        DiskCacheConfig.instance = new DiskCacheConfig(dir, 10L * MIB, 10 * MIB); // half, floored
        assertEquals(25 * MIB, DiskCacheConfig.create(dir).memoryCacheSize);
        assertEquals(20L * MIB, DiskCacheConfig.create(dir).diskCacheSize);
        DiskCacheConfig.instance = null;
    }

    @Test
    public void softLruCacheEvictsTheEldestAndCountsItsHitRate() {
        LruCache<String, String> cache = new LruCache<String, String>(5) {
            @Override public int sizeOf(String key, String value) {
                return value == null ? 0 : value.length();
            }
        };
        cache.put("a", "aa");
        cache.put("b", "bb");
        assertEquals("aa", cache.get("a"));
        cache.put("c", "cc"); // 6 > 5: b, the least recently used, goes
        assertNull(cache.get("b"));
        cache.put("c", "c");
        assertEquals(3, cache.size);
        // The two gets give one hit and one miss, and the size is 2 + 1 after c was replaced by a
        // shorter value.
        assertEquals("LruCache[maxSize=5,hits=1,misses=1,hitRate=50%]", cache.toString());
    }

    @Test
    public void collectedEntriesAreDeductedByTheSizeTheyWereAddedWith() {
        LruCache<String, String> cache = new LruCache<String, String>(5) {
            @Override public int sizeOf(String key, String value) {
                return value.length();
            }
        };
        cache.put("a", "aa");
        cache.map.get("a").clear(); // as if the GC had collected it
        // This sizeOf has no null check, so the eviction must deduct the 2 recorded when a was
        // added rather than measure its cleared value.
        cache.put("b", "bbbb"); // 6 > 5: the collected a goes without being measured
        assertEquals(4, cache.size);
        cache.put("c", "c");
        cache.map.get("c").clear();
        assertNull(cache.get("c"));
        // A get that finds c collected returns null and deducts c's recorded size, which leaves
        // only b's 4.
        assertEquals(4, cache.size);
        assertEquals("bbbb", cache.get("b"));
    }
}
