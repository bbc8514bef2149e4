package media.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import tasks.QueuedTask;
import tasks.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class CodecQueueRunnerTest {
    @Test
    public void evictsIdlePooledEntriesInTheBackground() throws Exception {
        List<String> closed = new CopyOnWriteArrayList<>();
        TaskQueue queue = new TaskQueue(1, 1000, TimeUnit.MILLISECONDS);
        long now = System.nanoTime();
        QueuedTask older = new QueuedTask((Closeable) () -> closed.add("older"), now - 1000);
        QueuedTask newer = new QueuedTask((Closeable) () -> closed.add("newer"), now);
        QueuedTask busy = new QueuedTask((Closeable) () -> closed.add("busy"), now);
        busy.users = 1;
        synchronized (queue) {
            queue.put(busy);
            queue.put(older);
            queue.put(newer);
        }
        // two idle entries, one allowed: the longest idle goes at once
        awaitSize(closed, 1);
        assertEquals(List.of("older"), closed);
        // the other goes after the keep-alive time; the busy one stays until given back
        awaitSize(closed, 2);
        assertEquals(List.of("older", "newer"), closed);
        synchronized (queue) {
            assertTrue(queue.running);
        }
        queue.release(busy);
        awaitSize(closed, 3);
        assertEquals(List.of("older", "newer", "busy"), closed);
        for (int i = 0; i < 100; i++) {
            synchronized (queue) {
                if (!queue.running) {
                    break;
                }
            }
            Thread.sleep(10);
        }
        synchronized (queue) {
            assertFalse(queue.running);
            assertTrue(queue.queue.isEmpty());
        }
    }

    private static void awaitSize(List<String> list, int size) throws InterruptedException {
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void marksANotificationActionContextual() {
        Notification.Action.Builder builder = new Notification.Action.Builder(
                Icon.createWithResource("pkg", 1), "Reply", PendingIntent.getBroadcast(
                RuntimeEnvironment.getApplication(), 0, new Intent("reply"), PendingIntent.FLAG_IMMUTABLE));
        ActionBuilderHelper.setContextual(builder, true);
        assertTrue(builder.build().isContextual());
        ActionBuilderHelper.setContextual(builder, false);
        assertFalse(builder.build().isContextual());
    }
}
