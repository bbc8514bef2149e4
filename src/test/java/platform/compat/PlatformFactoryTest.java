/*
 * Checks that on API level 35 PlatformFactory.defaultPlatformRandom returns a
 * ThreadLocalRandomSource, whose nextLong(from, until) draws from a half-open range and rejects an
 * empty one.
 */
package platform.compat;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.random.Random;
import random.ThreadLocalRandomSource;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlatformFactoryTest {

    @Test
    public void apiLevel35PicksTheThreadLocalSourceWhichDrawsBoundedLongs() {
        Random random = new PlatformFactory().defaultPlatformRandom();
        assertTrue(random instanceof ThreadLocalRandomSource);

        // Fifty draws from [-3, 4): -3 may appear and 4 never does, and the negative lower bound
        // is accepted.
        for (int i = 0; i < 50; i++) {
            long value = random.nextLong(-3L, 4L);
            assertTrue(value >= -3L && value < 4L);
        }
        // from equal to until leaves no value to draw, so the call throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> random.nextLong(5L, 5L));
    }
}
