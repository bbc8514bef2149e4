package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainDispatcherTest {

    @Test
    public void mainExecutorPostsToTheMainLooperAndPostGoesToTheBackground() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        MainDispatcher dispatcher = new MainDispatcher(background);
        List<Thread> ran = new ArrayList<>();

        // Posted, never run inline, even from the main thread.
        dispatcher.mainExecutor.execute(() -> ran.add(Thread.currentThread()));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get(0));

        Thread[] worker = new Thread[1];
        dispatcher.post(() -> worker[0] = Thread.currentThread());
        Future<?> after = dispatcher.asyncExecutor.submit(() -> { });
        after.get(5, TimeUnit.SECONDS);
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
        assertTrue(worker[0] != null);
        background.shutdown();
    }
}
