package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DelegatingExecutorServiceTest {

    @Test
    public void diskPoolRunsTasksOnNamedLowPriorityThreadsAndDropsTheirFailures() throws Exception {
        DelegatingExecutorService.NamedThreadFactory factory = new DelegatingExecutorService.NamedThreadFactory(
                new DelegatingExecutorService.BackgroundThreadFactory(), "disk", true);
        DelegatingExecutorService service = new DelegatingExecutorService(new ThreadPoolExecutor(
                2, 2, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), factory));
        List<String> names = new CopyOnWriteArrayList<>();

        assertEquals("glide-disk-thread-0",
                service.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS));
        assertTrue(service.submit(() -> Thread.currentThread() instanceof PriorityThread)
                .get(5, TimeUnit.SECONDS));
        // A throwing task goes to the swallowing handler: the worker survives and runs the next one.
        service.execute(() -> {
            throw new IllegalStateException("boom");
        });
        service.submit(() -> names.add(Thread.currentThread().getName())).get(5, TimeUnit.SECONDS);
        assertTrue(names.get(0).startsWith("glide-disk-thread-"));

        service.shutdown();
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(service.isTerminated());
    }
}
