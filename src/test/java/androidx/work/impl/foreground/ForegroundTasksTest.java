/*
 * Robolectric test of the foreground tasks around SystemForegroundService. NotifyTask and
 * CancelNotificationTask post and cancel a notification by id, and AddForegroundWorkTask adds
 * running work to the dispatcher's tracked set only when that work has constraints. WorkManager
 * runs with inline executors, its database calls go through a separate thread, and work stays
 * running because its worker's future never completes.
 */
package androidx.work.impl.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForegroundTasksTest {
    /** Work that starts and never finishes, so it stays running in the processor. */
    public static final class EndlessWorker extends ListenableWorker {
        public EndlessWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public ListenableFuture<Result> startWork() {
            // The future is never completed, so the processor keeps this work running for the rest
            // of the test.
            return SettableFuture.create();
        }
    }

    /** WorkManager's database refuses the main thread: its calls run on another one. */
    private static void offMainThread(Runnable runnable) throws InterruptedException {
        // join blocks until the runnable ends; an exception inside it ends only that thread and is
        // not rethrown here, so it shows up as a later failed assertion.
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
    }

    private static String startRunning(WorkManagerImpl workManager, Constraints constraints)
            throws InterruptedException {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EndlessWorker.class)
                .setConstraints(constraints).build();
        String id = request.getStringId();
        offMainThread(() -> {
            workManager.enqueue(request);
            // Enqueues the request and then starts generation 0 of it on the processor directly,
            // so the work is running before the tasks look it up.
            workManager.getProcessor().startWork(new StartStopToken(new WorkGenerationalId(id, 0)));
        });
        // Runs any main-looper tasks posted while the work started.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    @Test
    public void postsCancelsAndTracksForegroundWork() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Inline executors let enqueue and processor work finish within the call on that
        // background thread.
        offMainThread(() -> WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build()));
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // The service is created through Robolectric so its mDispatcher is ready to read below.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(context, "work")
                .setSmallIcon(android.R.drawable.stat_notify_sync).build();
        // Notification id 7 is posted through the service and read back from the shadow
        // NotificationManager.
        new NotifyTask(service, 7, notification).run();
        assertSame(notification, shadowOf(manager).getNotification(7));
        new CancelNotificationTask(service, 7).run();
        assertNull(shadowOf(manager).getNotification(7));

        SystemForegroundDispatcher dispatcher = service.mDispatcher;
        // Requiring charging gives this work a constraint, which is what makes it trackable.
        String tracked = startRunning(workManager, new Constraints.Builder().setRequiresCharging(true).build());
        String unconstrained = startRunning(workManager, Constraints.NONE);
        new AddForegroundWorkTask(dispatcher, tracked).run();
        // work without constraints and work that is not running are left out
        new AddForegroundWorkTask(dispatcher, unconstrained).run();
        // An id that was never enqueued matches no running work.
        new AddForegroundWorkTask(dispatcher, "no-such-work").run();

        // Only the constrained running work is tracked, and it is also stored under its
        // generation-0 id.
        assertEquals(1, dispatcher.mTrackedWorkSpecs.size());
        WorkSpec spec = dispatcher.mTrackedWorkSpecs.iterator().next();
        assertEquals(tracked, spec.id);
        assertTrue(dispatcher.mWorkSpecById.containsKey(new WorkGenerationalId(tracked, 0)));
    }
}
