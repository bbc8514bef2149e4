/*
 * Checks MainDispatcher's two paths. mainExecutor posts work to the main looper, which Robolectric
 * runs only when that looper is idled. post hands work to the background pool, whose threads come
 * from a NamedThreadFactory wrapped around a BackgroundThreadFactory. The test waits on a second
 * pool task and then shuts the pool down.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import executor.DelegatingExecutorService.BackgroundThreadFactory;
import executor.DelegatingExecutorService.NamedThreadFactory;
import executor.PriorityThread;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainDispatcherTest {

    @Test
    public void workGoesToTheMainLooperOrToNamedLowPriorityBackgroundThreads() throws Exception {
        // A single-thread pool: tasks run one at a time in submission order on one thread made by
        // the named factory.
        MainDispatcher dispatcher = new MainDispatcher(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory(new BackgroundThreadFactory(), "disk", true)));
        Thread[] ran = new Thread[2];
        dispatcher.mainExecutor.execute(() -> ran[0] = Thread.currentThread());
        // Execution is only queued on the main looper, so nothing has run before the looper is
        // idled.
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ran[0]);

        dispatcher.post(() -> ran[1] = Thread.currentThread());
        // On this one-thread pool the empty task finishes after the posted one, so its completed
        // Future also makes ran[1] visible to the test thread.
        dispatcher.asyncExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // The first thread the factory makes for the "disk" name is numbered 0.
        assertEquals("glide-disk-thread-0", ran[1].getName());
        assertTrue(ran[1] instanceof PriorityThread);
        // Shutting down ends the pool's worker thread once the queue is empty.
        dispatcher.asyncExecutor.shutdown();
    }
}
