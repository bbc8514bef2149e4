/*
 * Checks that TriggerScheduler runs a TimerTask once after the given delay in milliseconds, on a
 * thread named trigger_timer: followed by the trigger id, and that it rejects a negative delay
 * with IllegalArgumentException.
 */
package app.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TriggerSchedulerTest {
    @Test
    public void firesOnceAfterTheDelayOnItsNamedThread() throws InterruptedException {
        CountDownLatch fired = new CountDownLatch(1);
        AtomicInteger runs = new AtomicInteger();
        String[] thread = new String[1];
        long start = System.nanoTime();
        long[] elapsed = new long[1];
        TriggerScheduler.INSTANCE.scheduleTrigger(new TimerTask() {
            @Override
            public void run() {
                // Elapsed time is measured inside the task, counting from just before the task was
                // scheduled.
                elapsed[0] = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                thread[0] = Thread.currentThread().getName();
                runs.incrementAndGet();
                fired.countDown();
            }
        }, "t-42", 100);
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        // Waiting another 200 ms after the first run leaves room for a repeat, so a count still at
        // 1 shows the task runs only once.
        Thread.sleep(200);
        assertEquals(1, runs.get());
        assertEquals("trigger_timer:t-42", thread[0]);
        assertTrue("elapsed " + elapsed[0], elapsed[0] >= 90); // Timer counts whole wall-clock milliseconds
    }

    /**
     * A delay of -1 must fail in the scheduling call itself.
     */
    @Test(expected = IllegalArgumentException.class)
    public void negativeDelayThrows() {
        TriggerScheduler.INSTANCE.scheduleTrigger(new TimerTask() {
            @Override
            public void run() {
            }
        }, "t-1", -1);
    }
}
