/*
 * Robolectric tests for app core runtime pieces. The shared ActivityLifecycleTracker is reset
 * before each test and drives both foreground and background reporting and the deferred launch of
 * a URI opened by IntentUtils.startUriWithFallback. Listener calls, launch outcomes and
 * post-launch actions are all recorded in events so their order can be asserted. Other tests cover
 * the file-existence task, a thread pool whose queue throws OutOfMemoryError, class-limited
 * deserialization and small helpers.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppCoreTest {
    private static final String MARKET = "market://details?id=x", WEB = "https://play.google.com/x";
    private final ActivityLifecycleTracker tracker = ActivityLifecycleTracker.instance;
    private final List<Object> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The tracker is a shared singleton, so its counts, flags, listeners and handler are reset
        // to a state with no activity started.
        tracker.startedCount = tracker.resumedCount = 0;
        tracker.inBackground = tracker.stopped = true;
        tracker.listeners.clear();
        tracker.handler = new Handler(Looper.getMainLooper());
        app.registerActivityLifecycleCallbacks(tracker);
        tracker.addListener(new ActivityLifecycleTracker.LifecycleListener() {
            public void onStarted() { events.add("started"); }
            public void onResumed() { events.add("resumed"); }
            public void onPaused() { events.add("paused"); }
            public void onStopped() { events.add("stopped"); }
        });
        // This makes startActivity fail for intents that nothing resolves, so only registered URIs
        // launch.
        shadowOf(app).checkActivities(true);
    }

    private void resolvable(String uri) {
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(IntentUtils.parseIntent(uri, true), new ResolveInfo());
    }

    private String open() {
        IntentUtils.startUriWithFallback(MARKET, WEB, app, () -> events.add("action"), true, events::add);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getDataString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensADeepLinkOrItsFallback() {
        tracker.deferEnabled = false;
        // Neither URI resolves, so nothing starts and nothing is recorded; with WEB resolvable the
        // fallback opens as DEFAULT, and once MARKET resolves it wins as DEEP_LINK.
        assertNull(open());
        resolvable(WEB);
        assertEquals(WEB, open());
        resolvable(MARKET);
        assertEquals(MARKET, open());
        assertEquals("[DEFAULT, action, DEEP_LINK, action]", events.toString());
        // With false, the parsed intent carries no component even though the URI names one.
        assertNull(IntentUtils.parseIntent("intent://h#Intent;scheme=https;component=a/.B;end", false).getComponent());
    }

    @Test
    public void reportsForegroundAndBackground() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause();
        // Switching between activities reports nothing, so started and resumed come once, for the
        // first activity.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        second.pause().stop();
        idle(699);
        assertEquals("[started, resumed]", events.toString());
        // Paused and stopped arrive only once 700 ms have passed after the last activity stopped.
        idle(1);
        assertEquals("[started, resumed, paused, stopped]", events.toString());
    }

    @Test
    public void runsThePostLaunchActionWhenTheAppLeaves() {
        tracker.deferEnabled = true;
        resolvable(WEB);
        // With deferral on and the app in the background from setUp, open starts nothing yet.
        assertNull(open());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The deferred URI launches when an activity starts, and DEFAULT is recorded between
        // started and resumed.
        assertEquals(WEB, shadowOf(app).getNextStartedActivity().getDataString());
        screen.pause().stop();
        // The post-launch action runs after the app goes to the background, following paused and
        // stopped.
        idle(700);
        assertEquals("[started, DEFAULT, resumed, paused, stopped, action]", events.toString());
    }

    @Test
    public void checksFilesOffTheMainThread() throws Exception {
        File file = File.createTempFile("core", null);
        for (File f : new File[]{file, new File(file + "-"), null}) {
            new FileExistsChecker.FileExistsTask(f, events::add).executeOnExecutor(FileExistsChecker.executor);
        }
        // This polls for up to 100 rounds of 20 ms, idling the main looper each round so callbacks
        // queued there can run.
        for (int i = 0; i < 100 && events.size() < 3; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals("[true, false, false]", events.toString());
    }

    @Test
    public void poolSurvivesOutOfMemory() throws Exception {
        // With zero core threads, each task goes to the queue's offer, which throws
        // OutOfMemoryError here.
        SafeThreadPoolExecutor full = new SafeThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>() {
            public boolean offer(Runnable r) { throw new OutOfMemoryError(); }
        }, new PoolThreadFactory("f"));
        // Plain submit and execute drop the task without throwing, and submit's future yields
        // null.
        assertNull(full.submit(() -> events.add("ran")).get());
        full.execute(() -> events.add("ran"));
        full.executeSafely(() -> events.add("ran"), () -> events.add("fallback"));
        assertNull(full.submitSafely(() -> events.add("ran"), () -> events.add("fallback 2")).get());
        assertEquals("[fallback, fallback 2]", events.toString());
    }

    /**
     * This class is static so it serialises without a reference to the test instance.
     */
    static final class Allowed implements Serializable {
    }

    @Test
    public void deserializesOnlyAllowedClasses() throws Exception {
        File file = File.createTempFile("core", null);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            for (Object o : new Object[]{new Allowed(), new int[1], 7, "s", new HashMap<>()}) out.writeObject(o);
        }
        ObjectInputStream in = new WhitelistObjectInputStream(new FileInputStream(file), Collections.singletonList(Allowed.class));
        for (int i = 0; i < 4; i++) events.add(in.readObject().getClass().getSimpleName());
        assertEquals("[Allowed, int[], Integer, String]", events.toString());
        assertEquals("Deserialization is not allowed for java.util.HashMap", assertThrows(IOException.class, in::readObject).getMessage());
    }

    private static PriorityRunnable task(int priority) {
        return new PriorityRunnable() {
            public Integer getPriority() { return priority; }
            public void run() { }
        };
    }

    @Test
    public void smallRuntimeHelpers() {
        ThrottledHandler throttled = new ThrottledHandler(new WeakRunnable(() -> events.add("tick")), 1000);
        throttled.consumedDelay = 300;
        // Two schedule calls still give a single tick, and none within the first 699 ms.
        throttled.schedule();
        throttled.schedule();
        idle(699);
        assertTrue(events.isEmpty());
        idle(2000);
        assertEquals("[tick]", events.toString());

        assertTrue(task(5).compareTo(task(1)) < 0 && task(1).compareTo(task(5)) > 0);

        RuntimeException primary = new RuntimeException();
        IOException closing = new IOException();
        // With a primary exception, the close failure is attached to it as suppressed and not
        // thrown; with null it is thrown.
        IoUtils.closeWith(() -> { throw closing; }, primary);
        assertSame(closing, primary.getSuppressed()[0]);
        assertSame(closing, assertThrows(IOException.class, () -> IoUtils.closeWith(() -> { throw closing; }, null)));

        TimeoutPolicy.enabled = true;
        assertEquals(4000L, new ConditionalTimeout().getTimeout());
        TimeoutPolicy.enabled = false;
        assertEquals(Long.MAX_VALUE, new ConditionalTimeout().getTimeout());
    }
}
