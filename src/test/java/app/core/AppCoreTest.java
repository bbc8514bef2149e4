package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.Gv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.launch.LaunchCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppCoreTest {
    private static final String MARKET = "market://details?id=x";
    private static final String WEB = "https://play.google.com/store/apps/details?id=x";

    private final ActivityLifecycleTracker tracker = ActivityLifecycleTracker.instance;
    private final List<String> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        // The tracker is one per process: start each test from a fresh process's state.
        tracker.startedCount = 0;
        tracker.resumedCount = 0;
        tracker.inBackground = true;
        tracker.stopped = true;
        tracker.deferEnabled = false;
        tracker.listeners.clear();
        tracker.pendingActions.clear();
        tracker.handler = new Handler(Looper.getMainLooper());
        app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(tracker);
        tracker.addListener(new ActivityLifecycleTracker.LifecycleListener() {
            @Override public void onStarted() { events.add("started"); }
            @Override public void onResumed() { events.add("resumed"); }
            @Override public void onPaused() { events.add("paused"); }
            @Override public void onStopped() { events.add("stopped"); }
        });
        shadowOf(app).checkActivities(true);
    }

    private void resolvable(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(IntentUtils.parseIntent(uri, true), info);
    }

    private void open() {
        IntentUtils.startUriWithFallback(MARKET, WEB, app, () -> events.add("action"), true, type -> events.add(type.name()));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensADeepLinkOrItsFallback() {
        open();
        assertEquals(Collections.emptyList(), events);
        assertNull(shadowOf(app).getNextStartedActivity());

        resolvable(WEB);
        open();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WEB, started.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(Arrays.asList("DEFAULT", "action"), events);

        resolvable(MARKET);
        open();
        assertEquals(MARKET, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("DEEP_LINK", events.get(2));

        Intent parsed = IntentUtils.parseIntent("intent://h/p#Intent;scheme=https;component=com.other/.Grab;end", false);
        assertNull(parsed.getComponent());
        assertTrue(parsed.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(IntentUtils.parseIntent("", true));
    }

    @Test
    public void reportsTheAppGoingToForegroundAndBackground() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList("started", "resumed"), events);
        // Moving between two screens is not leaving the app.
        first.pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        idle(1000);
        assertEquals(2, events.size());
        // Home: paused and stopped are told 700 ms later.
        second.pause().stop();
        idle(699);
        assertEquals(2, events.size());
        idle(1);
        assertEquals(Arrays.asList("started", "resumed", "paused", "stopped"), events);
    }

    @Test
    public void runsThePostLaunchActionWhenTheAppLeaves() {
        tracker.deferEnabled = true;
        resolvable(WEB);
        // No screen started yet: the launch waits for one.
        open();
        assertNull(shadowOf(app).getNextStartedActivity());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(WEB, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("started", "DEFAULT", "resumed"), events);
        screen.pause().stop();
        idle(700);
        assertEquals(Arrays.asList("started", "DEFAULT", "resumed", "paused", "stopped", "action"), events);

        // Not left within 3 s of the launch: the action is dropped.
        screen.restart().resume();
        events.clear();
        open();
        idle(3000);
        screen.pause().stop();
        idle(700);
        assertEquals(Arrays.asList("DEFAULT", "paused", "stopped"), events);
        assertTrue(tracker.pendingActions.isEmpty());
    }

    @Test
    public void checksFilesOffTheMainThread() throws Exception {
        File existing = File.createTempFile("exists", ".txt");
        List<Boolean> results = new ArrayList<>();
        for (File file : new File[]{existing, new File(existing.getPath() + ".missing"), null}) {
            new FileExistsChecker.FileExistsTask(file, results::add).executeOnExecutor(FileExistsChecker.executor);
        }
        for (int i = 0; i < 100 && results.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(true, false, false), results);
    }

    @Test
    public void poolSurvivesOutOfMemory() throws Exception {
        SafeThreadPoolExecutor pool = new SafeThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory("core"));
        assertEquals("core-0", pool.submit((Callable<String>) () -> Thread.currentThread().getName()).get());
        pool.shutdown();

        LinkedBlockingQueue<Runnable> exhausted = new LinkedBlockingQueue<Runnable>() {
            @Override
            public boolean offer(Runnable runnable) {
                throw new OutOfMemoryError();
            }
        };
        SafeThreadPoolExecutor full = new SafeThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, exhausted, new PoolThreadFactory("full"));
        Future<?> dropped = full.submit(() -> events.add("ran"));
        assertTrue(dropped.isDone());
        assertNull(dropped.get());
        assertNull(full.submit(() -> "x").get());
        full.execute(() -> events.add("ran"));
        full.executeSafely(() -> events.add("ran"), () -> events.add("fallback"));
        assertNull(full.submitSafely(() -> events.add("ran"), () -> events.add("fallback 2")).get());
        assertEquals(Arrays.asList("fallback", "fallback 2"), events);
    }

    static final class Allowed implements Serializable {
        final String name = "ok";
    }

    @Test
    public void deserializesOnlyAllowedClasses() throws Exception {
        File file = File.createTempFile("objects", ".bin");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new Allowed());
            out.writeObject(new int[]{1});
            out.writeObject(7);
            out.writeObject("text");
            out.writeObject(new HashMap<String, String>());
        }
        try (WhitelistObjectInputStream in = new WhitelistObjectInputStream(new FileInputStream(file), Collections.singletonList(Allowed.class))) {
            assertEquals("ok", ((Allowed) in.readObject()).name);
            assertEquals(1, ((int[]) in.readObject())[0]);
            assertEquals(7, in.readObject());
            assertEquals("text", in.readObject());
            in.readObject();
        } catch (IOException e) {
            assertEquals("Deserialization is not allowed for java.util.HashMap", e.getMessage());
            return;
        }
        throw new AssertionError("HashMap was read");
    }

    @Test
    public void smallRuntimeHelpers() {
        // At most one run per interval, less the delay already used.
        Gv.fK target = () -> events.add("tick");
        ThrottledHandler throttled = new ThrottledHandler(new WeakRunnable(target), 1000);
        throttled.consumedDelay = 300;
        throttled.schedule();
        throttled.schedule();
        idle(699);
        assertTrue(events.isEmpty());
        idle(1);
        assertEquals(Collections.singletonList("tick"), events);
        new ThrottledHandler(new WeakRunnable(target), 0).schedule();
        idle(2000);
        assertEquals(1, events.size());

        List<PriorityRunnable> queue = new ArrayList<>();
        for (int priority : new int[]{1, 5, 3}) {
            queue.add(new PriorityRunnable() {
                @Override public Integer getPriority() { return priority; }
                @Override public void run() { }
            });
        }
        Collections.sort(queue);
        assertEquals(Arrays.asList(5, 3, 1), Arrays.asList(queue.get(0).getPriority(), queue.get(1).getPriority(), queue.get(2).getPriority()));
        assertEquals(-1, queue.get(0).compareTo("other"));

        TimeoutPolicy.enabled = true;
        assertEquals(4000L, new ConditionalTimeout().getTimeout());
        TimeoutPolicy.enabled = false;
        assertEquals(Long.MAX_VALUE, new ConditionalTimeout().getTimeout());
    }
}
