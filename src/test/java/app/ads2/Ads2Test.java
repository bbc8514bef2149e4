/*
 * Robolectric tests cover message routing between modules, web views and a controller, along with
 * view handlers, logging, event storage, downloads, device info and ad callbacks. setUp resets the
 * controller singleton and registers a Sink as module 1, so every reply addressed to the
 * controller lands in that Sink's list. It also starts a loopback HTTP server whose /log, /slow
 * and /fail paths drive the upload, blocking and error cases. Helpers build inbound messages, poll
 * for replies that arrive on other threads, and drain the main looper, because several handlers
 * post their work there before replying.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebMessage;
import android.widget.FrameLayout;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.b1_2;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sun.net.httpserver.HttpServer;
import http.FontLoader;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.GZIPInputStream;
import org.json.JSONException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** app/ads2: bus and views; lifecycle, logs, store, downloads, device info. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Ads2Test {
    /**
     * Id fields shared by view messages; tests swap the digit 9 for another so the message targets
     * a different view and must be ignored.
     */
    private static final String IDS = "\"id\":9,\"container_id\":1,\"ad_session_id\":\"s\"";
    private Context context;
    private SdkController sdk;
    private Sink controller;
    private HttpServer server;
    /**
     * Holds /slow requests open until released; tearDown counts it down so no server thread stays
     * blocked after a test.
     */
    private final CountDownLatch slow = new CountDownLatch(1);
    private final List<String> posted = new ArrayList<>();

    /**
     * Module double that records every dispatched message and reports itself enabled; with id 1 it
     * receives the replies sent to the controller.
     */
    static final class Sink implements AdModule {
        final int id;
        /**
         * Synchronized because replies arrive from download, network-check and executor threads
         * while the test thread polls the list.
         */
        final List<JsonWrapper> got = Collections.synchronizedList(new ArrayList<>());

        Sink(int id) { this.id = id; }

        public void dispatch(JsonWrapper json) { got.add(json); }
        public int getAdcModuleId() { return id; }
        public int getModuleId() { return id; }
        public void pause() { }
        public void reset() { }
        public boolean isEnabled() { return true; }
    }

    /**
     * Listener double: only onResult, onSuccess and onCancel record calls, and the remaining
     * overrides are no-ops or return null or 0.
     */
    static final class Listener extends FontLoader {
        final List<String> calls = new ArrayList<>();

        public void setPoolSize(int p) { }
        public ThreadPoolExecutor getExecutor() { return null; }
        public CopyOnWriteArrayList getQueue() { return null; }
        public CopyOnWriteArrayList getPending() { return null; }
        public void applyTypeface(Typeface tf, boolean clear) { }
        public int getPriority() { return 0; }
        public void onResult(LookupResult zone) { calls.add("zone:" + zone.zoneId); }
        public void onSuccess(AdSlot s) { calls.add("closed:" + s.id); }
        public void onError(AdSlot s) { }
        public void onCancel(AdSlot s) { calls.add("cancel:" + s.id); }
        public void onRetry(AdSlot s) { }
        public void onFinish(AdSlot s) { }
    }

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static controller makes getController build a fresh instance, so modules
        // and state from one test never reach the next.
        AdController.controller = null;
        AdController.currentContext = context;
        controller = new Sink(1);
        sdk = AdController.getController();
        sdk.getRouter().addModule(controller);
        // Port 0 lets the OS choose a free port, which url() reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // /log bodies are gunzipped and recorded together with their Content-Encoding header,
            // so both the encoding and the payload can be asserted.
            if (path.equals("/log")) {
                posted.add(ex.getRequestHeaders().getFirst("Content-Encoding") + ":"
                        + new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            }
            try {
                if (path.equals("/slow")) slow.await();
            } catch (InterruptedException e) {
                // If the wait is interrupted, the exchange is dropped without any response.
                return;
            }
            ex.getResponseHeaders().add("X-A", "v1");
            // Every path answers with a 5-byte "hello" body and an X-A header; only /fail returns
            // status 500.
            ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, 5);
            ex.getResponseBody().write("hello".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        // A cached pool lets twenty /slow requests block at once without delaying other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        slow.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private AdMessage download(String path) throws JSONException {
        return msg("{\"url\":\"" + url(path) + "\"}");
    }

    private void awaitReplies(int count) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, then asserts the exact count, so extra
        // replies fail the test as well.
        for (int i = 0; i < 200 && controller.got.size() < count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, controller.got.size());
    }

    /** A message from the controller (module 1), id 5. */
    static AdMessage msg(String json) throws JSONException {
        JsonWrapper payload = new JsonWrapper(json);
        // Origin 1 and id 5 let handlers address the reply back to the Sink; tests check the
        // echoed m_id.
        JsonUtils.putInt(1, payload, "m_origin");
        JsonUtils.putInt(5, payload, "m_id");
        return new AdMessage(payload);
    }

    private JsonWrapper last() {
        // Throws IndexOutOfBoundsException when no reply has arrived yet.
        return controller.got.get(controller.got.size() - 1);
    }

    private static void idle() {
        // Runs tasks posted to the main looper; without this, handlers that post their work never
        // run in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routerDeliversByTypeInOrder() throws Exception {
        AdRouter router = sdk.getRouter();
        List<String> calls = new ArrayList<>();
        // Both handlers for one type are expected to run in the order they were added, while a
        // type with no handler is ignored.
        router.addHandler("Crypto.sha1", m -> calls.add("h1:" + m.payload.getStringOrEmpty("data")));
        router.addHandler("Crypto.sha1", m -> calls.add("h2"));
        router.handleMessage(new JsonWrapper("{\"m_type\":\"Crypto.sha1\",\"data\":\"abc\"}"));
        router.handleMessage(new JsonWrapper("{\"m_type\":\"Unknown.type\"}"));
        idle();
        assertEquals(List.of("h1:abc", "h2"), calls);

        calls.clear();
        router.addHandler("Boom", m -> { throw new IllegalStateException("x"); });
        router.addHandler("Boom", m -> calls.add("after"));
        // A handler that throws must not stop the handlers added after it for the same type.
        new EventDispatchTask(router, "Boom", new JsonWrapper()).run();
        assertEquals(List.of("after"), calls);
    }

    @Test
    public void webViewMessagesBothWays() throws Exception {
        AdWebView webView = new AdWebView(context, 2);
        webView.baseUrl = "https://base/";
        webView.allowedOrigin = "tok";
        sdk.getRouter().addModule(webView);

        // Until enableMessages is set, sending to the web view must evaluate no JavaScript at all.
        new AdMessage(2, new JsonWrapper(), "x").send();
        idle();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        webView.enableMessages = true;
        new AdMessage(2, new JsonWrapper(), "x").send();
        idle();
        assertEquals("NativeLayer.dispatch_messages(ADC3_update([{\"m_type\":\"x\",\"m_target\":2}]), 'https://base/');",
                shadowOf(webView).getLastEvaluatedJavascript());

        List<String> got = new ArrayList<>();
        sdk.getRouter().addHandler("Page.hello", m -> got.add(m.payload.getStringOrEmpty("who")));
        WebMessageListener listener = new WebMessageListener(webView);
        // Messages must start with allowedOrigin and a colon; only that first colon splits, so
        // "a:b" arrives whole, and the "bad:" message is dropped.
        listener.onMessage(null, new WebMessage("tok:{\"m_type\":\"Page.hello\",\"who\":\"a:b\"}"));
        listener.onMessage(null, new WebMessage("bad:{\"m_type\":\"Page.hello\",\"who\":\"c\"}"));
        idle();
        assertEquals(List.of("a:b"), got);

        webView.addJavascriptInterface(new Object(), "NativeLayer");
        new WebViewCleaner(webView).run();
        assertNull(shadowOf(webView).getJavascriptInterface("NativeLayer"));
    }

    @Test
    public void utilityHandlers() throws Exception {
        new ChecksumAction().handle(msg("{\"data\":\"abc\"}"));
        // The expected CRC-32 of "abc"; the reply also echoes the request's m_id of 5.
        assertEquals(0x352441C2, last().getIntOrZero("crc32"));
        assertEquals(5, last().getIntOrZero("m_id"));

        new Sha1Handler().handle(msg("{\"data\":\"abc\"}"));
        // The well-known SHA-1 digest of "abc".
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", last().getStringOrEmpty("sha1"));

        new UuidBatchAction().handle(msg("{\"number\":3}"));
        assertEquals(3, last().getArrayOrNull("uuids").array.length());

        new ControllerVersionHandler(sdk).handle(msg("{\"version\":\"4.8.0\"}"));
        assertEquals("4.8.0", sdk.getConfig().controllerVersion);

        // Once session data exists, the version is expected in its values map under
        // "controllerVersion".
        sdk.getState().sessionData = new AdSessionData();
        new ControllerVersionHandler(sdk).handle(msg("{\"version\":\"4.8.1\"}"));
        assertEquals("4.8.1", sdk.getState().sessionData.values.get("controllerVersion"));

        new EnableAction(sdk).handle(msg("{}"));
        assertTrue(sdk.enabled);
    }

    @Test
    public void networkChecks() throws Exception {
        FutureHolder holder = new FutureHolder();
        // A second start must keep the first future; the canceller then cancels it and clears the
        // holder.
        new NetworkCheckStarter(holder).handle(msg("{}"));
        var future = holder.future;
        assertNotNull(future);
        new NetworkCheckStarter(holder).handle(msg("{}"));
        assertSame(future, holder.future);

        new FutureCanceller(holder).handle(msg("{}"));
        assertTrue(future.isCancelled());
        assertNull(holder.future);
        // Stops the check's executor so its polling thread does not outlive the test.
        holder.executor.shutdownNow();
    }

    @Test
    public void networkCheckSendsOnlyRealChanges() throws Exception {
        List<FutureHolder> started = new ArrayList<>();
        // Forty independent checks run for 300 ms with the network unchanged, and none of them may
        // send a reply.
        for (int i = 0; i < 40; i++) {
            started.add(new FutureHolder());
            new NetworkCheckStarter(started.get(i)).handle(msg("{}"));
        }
        Thread.sleep(300);
        assertEquals(0, controller.got.size());
        // All but the first check are stopped, so exactly one reply is expected after the network
        // goes away.
        for (FutureHolder holder : started.subList(1, 40)) holder.executor.shutdownNow();

        ShadowConnectivityManager network = shadowOf(context.getSystemService(android.net.ConnectivityManager.class));
        network.setActiveNetworkInfo(null);
        awaitReplies(1);
        // A null active network is expected to be reported as network_type "none".
        assertEquals("Network.on_status_change:none", last().getStringOrEmpty("m_type") + ":" + last().getStringOrEmpty("network_type"));
        started.get(0).executor.shutdownNow();
    }

    @Test
    public void inputField() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        AdContainerEditText field = new AdContainerEditText(context, null, 9, container);
        container.addView(field);
        field.adSessionId = "s";
        field.containerOffsetX = 10;
        field.containerOffsetY = 10;
        AdSlot session = new AdSlot("s", "z");
        sdk.getSessionManager().sessions.put("s", session);

        // The touch at x 5 plus the field's offset of 10 gives container_x 15.
        assertTrue(field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals("AdContainer.on_touch_began", last().getStringOrEmpty("m_type"));
        assertEquals(15, last().getIntOrZero("container_x"));
        assertTrue(field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0)));
        assertEquals("AdContainer.on_touch_ended", last().getStringOrEmpty("m_type"));
        // Lifting the finger records the session found under the field's "s" id in the session
        // map.
        assertSame(session, sdk.lastTouchedSession);

        new TextSizeHandler(field).handle(msg("{" + IDS + ",\"font_size\":14}"));
        assertEquals(14f, field.getTextSize(), 0.01f);
        new LayoutApplier(field).handle(msg("{" + IDS + ",\"x\":3,\"y\":4,\"width\":50,\"height\":20}"));
        assertEquals(50, field.getLayoutParams().width);
        new VisibilityHandler(field).handle(msg("{" + IDS + ",\"visible\":false}"));
        assertEquals(View.INVISIBLE, field.getVisibility());
        // A message for id 8 must leave the size set by the id 9 message unchanged.
        new TextSizeHandler(field).handle(msg("{" + IDS.replace("9", "8") + ",\"font_size\":30}"));
        assertEquals(14f, field.getTextSize(), 0.01f);
    }

    @Test
    public void textLabel() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        AdTextView label = new AdTextView(context, 9, container);
        new TextBinder(label).handle(msg("{" + IDS + ",\"text\":\"Hi\"}"));
        // "#ff0000" is expected to become opaque red, 0xFFFF0000.
        new TextColorSetter(label).handle(msg("{" + IDS + ",\"font_color\":\"#ff0000\"}"));
        new BackgroundColorBinder(label).handle(msg("{" + IDS + "}"));
        // The test expects font_style 3 to give a bold italic typeface.
        new TextViewFontStyleHandler(label).handle(msg("{" + IDS + ",\"font_style\":3}"));
        assertEquals("Hi", label.getText().toString());
        assertEquals(0xFFFF0000, label.getCurrentTextColor());
        assertEquals(Typeface.BOLD_ITALIC, label.getTypeface().getStyle());

        new TextContentSender(label).handle(msg("{" + IDS + "}"));
        assertEquals("Hi", last().getStringOrEmpty("text"));
        // A message for id 4 is ignored, so the label keeps "Hi".
        new TextBinder(label).handle(msg("{" + IDS.replace("9", "4") + ",\"text\":\"No\"}"));
        assertEquals("Hi", label.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void videoView() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        // The expected indicator size and margin depend on this container height of 100 and the
        // xhdpi density.
        container.height = 100;
        AdVideoView video = new AdVideoView(context, 9, container);
        container.addView(video);
        View linked = new View(context);
        video.linked = true;
        video.linkedView = linked;

        new IndicatorAdder(video, context).run();
        video.showIndicator = true;
        new LayoutUpdateHandler(video).handle(msg("{" + IDS + ",\"x\":0,\"y\":0,\"width\":320,\"height\":180}"));
        FrameLayout.LayoutParams indicator = (FrameLayout.LayoutParams) video.indicator.getLayoutParams();
        assertEquals(8, indicator.width);
        assertEquals(92, indicator.topMargin);

        // Registers a 12000 ms clip, so a seek to time 12 is expected to land at 12000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(12000, 0));
        video.player.setDataSource("clip");
        video.player.prepare();
        video.prepared = true;
        new SeekHandler(video).handle(msg("{" + IDS + ",\"time\":12}"));
        // seeking is set right away; the position and the success reply only appear after the
        // looper runs.
        assertTrue(video.seeking);
        idle();
        assertEquals(12000, video.player.getCurrentPosition());
        assertTrue(last().getBoolean("success"));
        new VideoLoadHandler(video).handle(msg("{" + IDS + "}"));
        assertTrue(video.player.isPlaying());

        // Hiding a linked video must hide its linked view too.
        new VideoVisibilityHandler(video).handle(msg("{" + IDS + ",\"visible\":false}"));
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals(View.INVISIBLE, linked.getVisibility());
    }

    @Test
    public void removalById() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        ContainerChild child = new ContainerChild(context);
        container.addView(child);
        // The child is entered in both maps, and removal by id 3 must detach the view and clear
        // both entries.
        container.views.put(3, child);
        container.children.put(3, child);
        new ViewRemovalHandler(container).handle(msg("{" + IDS.replace("9", "3") + "}"));
        assertEquals(0, container.getChildCount());
        assertTrue(container.views.isEmpty() && container.children.isEmpty());

        Sink adView = new Sink(6);
        sdk.adViews.put(6, adView);
        sdk.getRouter().addModule(adView);
        // Removing id 6 must drop it both from adViews and from the router's modules.
        new IdRemover(sdk).handle(msg("{\"id\":6}"));
        assertTrue(sdk.adViews.isEmpty());
        assertFalse(sdk.getRouter().modules.containsKey(6));
    }

    @Test
    public void activityTracker() throws Exception {
        AdRegistry.start(context, false);
        sdk.pendingMessage = msg("{}");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
        // A pending dialog builder, a pending message and a shut-down session executor are set up
        // before resume.
        sdk.dialogs.pending = new AlertDialog.Builder(screen.get()).setMessage("m");
        sdk.getState().sessionData.executor.shutdown();
        screen.start().resume();
        // Resuming is expected to send the pending message, show the dialog and leave the session
        // executor not shut down.
        assertTrue(sdk.session.started && sdk.session.resumed && AdController.resumed);
        assertEquals(5, last().getIntOrZero("m_id"));
        assertNull(sdk.pendingMessage);
        assertTrue(sdk.dialogs.dialog.isShowing());
        assertFalse(sdk.getState().sessionData.executor.isShutdown());
        // Pausing and stopping must clear the started, resumed and visible flags.
        screen.pause().stop();
        assertFalse(sdk.session.started || sdk.session.resumed || sdk.session.visible);
    }

    @Test
    public void logs() throws Exception {
        LogController logger = sdk.getLogger();
        logger.sessionData = new AdSessionData();
        logger.sessionData.source = "src";
        // Level 3 is set for key "1"; of the three log calls, only the first and the LogUtils one
        // are expected as records.
        logger.settings.levels.put("1", 3);
        new ChunkedLogSender(logger, 1, "x".repeat(9000), 2, true).run();
        new ChunkedLogSender(logger, 2, "debug", 3, false).run();
        LogUtils.log("via controller", 1, 0, false);
        // Waits for an empty task on the logger executor so the queued log work has run before the
        // records are checked.
        logger.executor.submit(() -> { }).get();
        assertEquals(2, logger.sessionData.records.size());
        assertEquals("src", logger.sessionData.records.get(0).source);
        assertEquals("via controller", logger.sessionData.records.get(1).message);

        // The poster is expected to send a gzip body labelled "gzip", and a 500 status must
        // surface as an IOException.
        new GzipJsonPoster(new URL(url("/log"))).post("{\"a\":1}");
        assertEquals(List.of("gzip:{\"a\":1}"), posted);
        assertThrows(IOException.class, () -> new GzipJsonPoster(new URL(url("/fail"))).post("{}"));
    }

    @Test
    public void eventStore() throws Exception {
        // One stream with three queries, one of which reads a table that does not exist.
        String schema = "{\"version\":1,\"streams\":[{\"stream\":\"s\",\"table_name\":\"t\",\"columns\":[{\"name\":\"a\",\"type\":\"TEXT\"}],"
                + "\"indexes\":[{\"name\":\"i\",\"columns\":[\"a\"]}],\"ttl\":{\"seconds\":60,\"column\":\"a\"},"
                + "\"queries\":{\"all\":\"select * from t\",\"none\":\"select * from t where 0\",\"bad\":\"select * from nowhere\"}}]}";
        StreamsConfig config = new StreamsConfig(new JsonWrapper(schema));
        // A schema without streams is rejected with a JSONException.
        assertThrows(JSONException.class, () -> new StreamsConfig(new JsonWrapper("{\"version\":1}")));

        EventCache cache = new EventCache();
        List<StreamsConfig> ready = new ArrayList<>();
        // With no bridge set, the writer leaves the cache not ready and the callback uncalled;
        // after a bridge is set, the callback runs exactly once.
        new EventStoreWriter(cache, new JsonWrapper(schema), ready::add, context).run();
        assertFalse(cache.ready);
        cache.bridge = new JsonBridge();
        new EventStoreWriter(cache, new JsonWrapper(schema), ready::add, context).run();
        assertTrue(cache.ready);
        assertEquals(1, ready.size());

        cache.database.execSQL("insert into t (a) values (?), (?)", new Object[] {"x", "y"});
        QueryResultStore store = new QueryResultStore();
        CountDownLatch done = new CountDownLatch(1);
        // run() is synchronous, so the latch must already be at zero and the store published
        // through ResultsHolder.
        new QueryTask(config, cache.database, store, done).run();
        assertEquals(0, done.getCount());
        assertSame(store, ResultsHolder.current().results);
        List<QueryResultStore.NamedResult> results = store.results.get("s");
        // Of the three queries, only one named result is expected for stream "s", and its second
        // row holds "y".
        assertEquals(1, results.size());
        assertEquals("y", results.get(0).result.rows.get(1)[0]);
        cache.database.close();
    }

    @Test
    public void downloads() throws Exception {
        DownloadQueue queue = new DownloadQueue();
        new DownloadEnqueuer(queue).handle(download("/x"));
        awaitReplies(1);
        JsonWrapper reply = last();
        assertEquals(200, reply.getIntOrZero("status"));
        // HttpServer normalizes the header name to "X-a", which is why the lookup uses that
        // casing.
        assertEquals("v1", reply.getObjectOrEmpty("headers").getStringOrEmpty("X-a"));

        for (int i = 0; i < 20; i++) {
            // Twenty blocked downloads must make the queue grow its core pool above 4 but not past
            // 16.
            new EventForwarder(queue).handle(download("/slow"));
        }
        int core = queue.executor.getCorePoolSize();
        assertTrue(String.valueOf(core), core > 4 && core <= 16);
        slow.countDown();
        // After release, all 20 slow replies plus the earlier one give 21 replies.
        awaitReplies(21);

        // Once the executor is shut down, enqueueing must reply with a failure and no headers.
        queue.executor.shutdown();
        new DownloadEnqueuer(queue).handle(download("/x"));
        assertFalse(last().getBoolean("success"));
        assertFalse(last().hasKey("headers"));
    }

    @Test
    public void deviceInfo() throws Exception {
        DeviceInfoCollector collector = sdk.getDeviceInfoCollector();
        collector.firstInfo = new JsonWrapper("{\"advertiser_id\":\"ad\"}");
        collector.firstProvider.setReady(true);
        collector.secondInfo = new JsonWrapper("{\"app_set_id\":\"set\"}");
        // The second provider becomes ready on another thread, but the reply must still carry both
        // ids.
        new Thread(() -> collector.secondProvider.setReady(true)).start();
        new DeviceInfoHandler().handle(msg("{}"));
        // Drains the shared executor first, then the main looper, so the reply has been sent
        // before it is read.
        AdsExecutor.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad", last().getStringOrEmpty("advertiser_id"));
        assertEquals("set", last().getStringOrEmpty("app_set_id"));

        TaskBatch<String> batch = new TaskBatch<>();
        batch.add(() -> "a");
        batch.add(() -> { throw new IllegalStateException(); });
        batch.add(() -> "c");
        // The throwing task is skipped, while the others keep their order.
        assertEquals(List.of("a", "c"), batch.runAll());

        ThreadPoolExecutor pool = AdsExecutor.executor;
        try {
            // A shut-down executor makes the handler's submission fail, which must leave the sdk
            // disabled; finally restores the shared pool for later tests.
            AdsExecutor.executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
            AdsExecutor.executor.shutdown();
            sdk.setState(true, true);
            new DeviceInfoHandler().handle(msg("{}"));
            assertFalse(sdk.enabled);
        } finally {
            AdsExecutor.executor = pool;
        }
    }

    @Test
    public void adClosedOnReloadAndListenerCallbacks() throws Exception {
        Listener listener = new Listener();
        AdSlot slot = new AdSlot("a1", "vz1");
        slot.listener = listener;
        slot.container = new AdContainer(context, 1, "a1", 1);
        sdk.getSessionManager().sessions.put("a1", slot);
        sdk.loading = true;
        // Closing clears the listener, the container, the loading flag and the session entry.
        new AdCloseTask(slot, sdk.getSessionManager()).run();
        assertNull(slot.listener);
        assertNull(slot.container);
        assertFalse(sdk.loading || sdk.getSessionManager().sessions.containsKey("a1"));
        ViewActivity ad = Robolectric.buildActivity(AdColonyInterstitialActivity.class).setup().get();
        // With an interstitial activity as the current context, closing must finish that activity.
        AdController.currentContext = ad;
        slot.listener = listener;
        new AdCloseTask(slot, sdk.getSessionManager()).run();
        assertTrue(ad.isFinishing());
        new ViewDismissTask(slot).run();
        AdController.currentContext = context;
        new ViewDismissTask(slot).run();
        new CallbackRunnable(slot, listener).run();
        new CallbackTask(listener, "vz2").run();
        // The expected calls from the second close, the dismissals and the two callbacks, in
        // order.
        assertEquals(List.of("closed:a1", "cancel:a1", "zone:vz1", "zone:vz2"), listener.calls);

        long ran = Scheduler.getInstance().executor.getCompletedTaskCount();
        new PostInitHandler().handle(msg("{}"));
        // Polls up to about 2 s until the scheduler finishes exactly one more task.
        for (int i = 0; i < 100 && Scheduler.getInstance().executor.getCompletedTaskCount() == ran; i++) {
            Thread.sleep(20);
        }
        assertEquals(ran + 1, Scheduler.getInstance().executor.getCompletedTaskCount());
    }

    @Test
    public void adCallbacksAndUi() throws Exception {
        List<LookupResult> zones = new ArrayList<>();
        AdViewListener holder = new AdViewListener("vz123") {
            @Override
            public void onResult(LookupResult zone) {
                zones.add(zone);
            }
        };
        new NotFilledReporter(holder).run();
        new KeyedResultRunnable(holder, "vz123").run();
        // The second result is expected to be the registry's entry for "vz123".
        assertSame(AdRegistry.get("vz123"), zones.get(1));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController.currentContext = activity;
        // A click must open the URL through the current activity and report the session id to the
        // controller.
        new ClickThroughListener(new AdInfo("s1", "https://example.com")).onClick(null);
        assertEquals("https://example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("s1", last().getStringOrEmpty("ad_session_id"));

        AdSlot slot = new AdSlot("s1", "z");
        slot.omidSession = new OmidSession();
        slot.omidSession.state = 2;
        sdk.getSessionManager().sessions.put("s1", slot);
        b1_2 view = new b1_2(activity, 1);
        // With omid state 2 and the session present, the starter must attach the view.
        new OmidSessionStarter(sdk.getSessionManager(), "s1", view, null).run();
        assertSame(view, slot.omidSession.adView);

        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").show();
        sdk.dialogs.dialog = dialog;
        new DialogDismisser().run();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardAndBundle() throws Exception {
        List<String> calls = new ArrayList<>();
        Mediation.RewardedZone state = new Mediation.RewardedZone();
        state.rewardedCallback = new MediationRewardedAdCallback() {
            @Override
            public void onVideoComplete() {
                calls.add("complete");
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                calls.add(reward.getType() + ":" + reward.getAmount());
            }
        };
        Mediation.RewardedAdRouter.register("z1", state);
        sdk.listener = new Mediation.RewardedAdRouter();
        // A successful reward gives "complete" followed by the reward; a failed one gives only
        // "complete"; an unknown zone gives nothing.
        new RewardCallbackTask(sdk, msg("{\"zone_id\":\"z1\",\"reward_amount\":10,\"reward_name\":\"coins\",\"success\":true}")).run();
        new RewardCallbackTask(sdk, msg("{\"zone_id\":\"z1\",\"success\":false}")).run();
        new RewardCallbackTask(sdk, msg("{\"zone_id\":\"other\",\"success\":true}")).run();
        assertEquals(List.of("complete", "coins:10", "complete"), calls);

        Bundle item = new Bundle();
        item.putString("k", "v");
        // Round-trips a one-item list through a Bundle and expects the item's data back intact.
        Bundle list = new ParcelableList(new ParcelableItem(item)).toBundle();
        assertEquals("v", ((ParcelableList) new BundleRestorer().fromBundle(list)).items.get(0).data.getString("k"));
    }
}
