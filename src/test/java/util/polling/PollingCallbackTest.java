/*
 * Checks Poller, which polls on its own looper thread. start posts the first poll, which runs once
 * that looper is idled, and each later poll is posted 10 ms after the one before. After three
 * polls, the next tick clears running, resets count to 0, and quits the looper, so the thread
 * ends.
 */
package util.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PollingCallbackTest {

    @Test
    public void pollsEveryIntervalUntilTheCountOrTheEndThenQuits() throws Exception {
        Poller poller = new Poller("poll", 10, 3);
        // The shadow of the poller thread's own looper lets the test step that thread's clock in
        // 10 ms increments.
        ShadowLooper looper = shadowOf(poller.thread.getLooper());
        poller.start();
        looper.idle();
        assertEquals(1, poller.count);
        looper.idleFor(Duration.ofMillis(10));
        looper.idleFor(Duration.ofMillis(10));
        assertEquals(3, poller.count);
        assertTrue(poller.running);
        // This fourth interval finds the count already at 3, so it stops the poller instead of
        // polling again.
        looper.idleFor(Duration.ofMillis(10));
        assertFalse(poller.running);
        assertEquals(0, poller.count);
        // Quitting the looper lets the thread return, and the join waits up to 2 s for that.
        poller.thread.join(2000);
        assertFalse(poller.thread.isAlive());
    }
}
