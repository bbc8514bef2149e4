package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebMessage;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import com.adcolony.sdk.b1_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The ad container's message bus, its utility handlers and its native views (issue 11). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdBusTest {
    private Context context;
    private Sink controller;

    /** A module that keeps what is sent to it. */
    static final class Sink implements AdModule {
        final int id;
        final List<JsonWrapper> got = new ArrayList<>();

        Sink(int id) {
            this.id = id;
        }

        @Override public void dispatch(JsonWrapper json) { got.add(json); }
        @Override public int getAdcModuleId() { return id; }
        @Override public int getModuleId() { return id; }
        @Override public void pause() { }
        @Override public void reset() { }
        @Override public boolean isEnabled() { return true; }

        JsonWrapper last() {
            return got.get(got.size() - 1);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AdController.controller = null;
        AdController.currentContext = context;
        controller = new Sink(1);
        AdController.getController().getRouter().addModule(controller);
    }

    /** A message from the controller (module 1) with the given type and payload. */
    private static AdMessage fromController(String type, String json) throws JSONException {
        JsonWrapper payload = new JsonWrapper(json);
        Strings.putString(payload, "m_type", type);
        Strings.putInt(1, payload, "m_origin");
        Strings.putInt(5, payload, "m_id");
        return new AdMessage(payload);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routerDeliversToEachHandlerOfTheTypeInOrderUntilOneThrows() throws Exception {
        AdRouter router = AdController.getController().getRouter();
        List<String> calls = new ArrayList<>();
        router.addHandler("Crypto.sha1", m -> calls.add("h1:" + m.payload.getStringOrEmpty("data")));
        router.addHandler("Crypto.sha1", m -> calls.add("h2"));
        router.handleMessage(new JsonWrapper("{\"m_type\":\"Crypto.sha1\",\"data\":\"abc\"}"));
        router.handleMessage(new JsonWrapper("{\"m_type\":\"Unknown.type\"}"));
        idle();
        assertEquals(List.of("h1:abc", "h2"), calls);

        calls.clear();
        router.addHandler("Boom", m -> { throw new IllegalStateException("x"); });
        router.addHandler("Boom", m -> calls.add("after"));
        new EventDispatchTask(router, "Boom", new JsonWrapper()).run();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void webViewGetsQueuedMessagesOnlyWhileEnabledAndTakesPostMessagesFromItsOrigin() throws Exception {
        AdWebView webView = new AdWebView(context, 2);
        webView.baseUrl = "https://base/";
        webView.allowedOrigin = "tok";
        AdController.getController().getRouter().addModule(webView);

        new AdMessage(2, new JsonWrapper("{\"a\":1}"), "x").send();
        idle();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        webView.enableMessages = true;
        new AdMessage(2, new JsonWrapper("{\"a\":1}"), "x").send();
        idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("NativeLayer.dispatch_messages(ADC3_update([{"));
        assertTrue(js, js.contains("\"m_type\":\"x\"") && js.endsWith("]), 'https://base/');"));

        List<String> got = new ArrayList<>();
        AdController.getController().getRouter().addHandler("Page.hello", m -> got.add(m.payload.getStringOrEmpty("who")));
        WebMessageListener listener = new WebMessageListener(webView);
        listener.onMessage(null, new WebMessage("tok:{\"m_type\":\"Page.hello\",\"who\":\"a:b\"}"));
        listener.onMessage(null, new WebMessage("bad:{\"m_type\":\"Page.hello\",\"who\":\"c\"}"));
        listener.onMessage(null, new WebMessage("no separator"));
        idle();
        assertEquals(List.of("a:b"), got);

        webView.addJavascriptInterface(new Object(), "NativeLayer");
        new WebViewCleaner(webView).run();
        assertNull(shadowOf(webView).getJavascriptInterface("NativeLayer"));
    }

    @Test
    public void jsonWrapperReadsWithDefaults() throws Exception {
        JsonWrapper json = new JsonWrapper("{\"a\":1,\"b\":\"x\",\"o\":{\"k\":2},\"n\":null,\"l\":[{\"k\":3}]}");
        assertEquals(1, json.getIntOrZero("a"));
        assertEquals(0, json.getIntOrZero("missing"));
        assertNull(json.getIntOrNull("b"));
        assertEquals("", json.getStringOrEmpty("missing"));
        assertEquals(2, json.getObjectOrEmpty("o").getIntOrZero("k"));
        assertTrue(json.getObjectOrEmpty("b").isEmpty());
        assertNull(json.getObjectOrNull("missing"));
        assertNull(json.getArrayOrNull("o"));
        assertEquals(3, json.getArrayOrNull("l").toArray()[0].getIntOrZero("k"));
        assertTrue(json.hasKey("n"));
        assertNull(json.getValue("n"));
        assertEquals("x", json.toMap().get("b"));
    }

    @Test
    public void utilityHandlersReplyToTheAskingModule() throws Exception {
        new ChecksumAction().handle(fromController("Crypto.crc32", "{\"data\":\"abc\"}"));
        assertEquals(0x352441C2, controller.last().getIntOrZero("crc32"));
        assertEquals("reply", controller.last().getStringOrEmpty("m_type"));
        assertEquals(5, controller.last().getIntOrZero("m_id"));

        new Sha1Handler().handle(fromController("Crypto.sha1", "{\"data\":\"abc\"}"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", controller.last().getStringOrEmpty("sha1"));

        new UuidBatchAction().handle(fromController("Crypto.uuid", "{\"number\":3}"));
        assertEquals(3, controller.last().getArrayOrNull("uuids").array.length());
        new UuidBatchAction().handle(fromController("Crypto.uuid", "{}"));
        assertEquals(0, controller.last().getArrayOrNull("uuids").array.length());
    }

    @Test
    public void versionIsStoredAndTheSdkEnabled() throws Exception {
        AdController3 sdk = AdController.getController();
        new ControllerVersionHandler(sdk).handle(fromController("Controller.version", "{\"version\":\"4.8.0\"}"));
        assertEquals("4.8.0", sdk.getConfig().controllerVersion);

        sdk.getState().sessionData = new AdSessionData();
        new ControllerVersionHandler(sdk).handle(fromController("Controller.version", "{\"version\":\"4.8.1\"}"));
        assertEquals("4.8.1", sdk.getState().sessionData.values.get("controllerVersion"));

        new EnableAction(sdk).handle(fromController("Controller.enable", "{}"));
        assertTrue(sdk.enabled && sdk.started);
    }

    @Test
    public void networkChecksStartOnceAndStop() throws Exception {
        FutureHolder holder = new FutureHolder();
        new NetworkCheckStarter(holder).handle(fromController("Network.start_notifications", "{}"));
        ScheduledFuture<?> future = holder.future;
        assertNotNull(future);
        assertNotNull(holder.networkType);
        new NetworkCheckStarter(holder).handle(fromController("Network.start_notifications", "{}"));
        assertSame(future, holder.future);

        new FutureCanceller(holder).handle(fromController("Network.stop_notifications", "{}"));
        assertTrue(future.isCancelled());
        assertNull(holder.future);
        holder.executor.shutdownNow();
    }

    @Test
    public void inputFieldForwardsTouchesAndFollowsItsMessages() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        AdContainerEditText field = new AdContainerEditText(context, null, 7, container);
        container.addView(field);
        field.adSessionId = "s";
        field.containerOffsetX = 10;
        field.containerOffsetY = 10;
        AdSlot session = new AdSlot("s", "z");
        AdController.getController().getAdController2().sessions.put("s", session);

        assertTrue(field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals("AdContainer.on_touch_began", controller.last().getStringOrEmpty("m_type"));
        assertEquals(15, controller.last().getIntOrZero("container_x"));
        assertEquals(5, controller.last().getIntOrZero("view_y"));
        assertTrue(field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0)));
        assertEquals("AdContainer.on_touch_ended", controller.last().getStringOrEmpty("m_type"));
        assertSame(session, AdController.getController().lastTouchedSession);
        assertFalse(field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0)));

        String ids = "\"id\":7,\"container_id\":1,\"ad_session_id\":\"s\"";
        new TextSizeHandler(field).handle(fromController("EditText.set_font_size", "{" + ids + ",\"font_size\":14}"));
        assertEquals(14f, field.getTextSize(), 0.01f);
        new FontStyleHandler(field).handle(fromController("EditText.set_font_style", "{" + ids + ",\"font_style\":1}"));
        assertEquals(Typeface.BOLD, field.getTypeface().getStyle());
        new LayoutApplier(field).handle(fromController("EditText.set_bounds", "{" + ids + ",\"x\":3,\"y\":4,\"width\":50,\"height\":20}"));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) field.getLayoutParams();
        assertEquals(3, params.leftMargin);
        assertEquals(50, params.width);
        new VisibilityHandler(field).handle(fromController("EditText.set_visible", "{" + ids + ",\"visible\":false}"));
        assertEquals(View.INVISIBLE, field.getVisibility());
        // Another view's id changes nothing.
        new TextSizeHandler(field).handle(fromController("EditText.set_font_size", "{\"id\":8,\"container_id\":1,\"ad_session_id\":\"s\",\"font_size\":30}"));
        assertEquals(14f, field.getTextSize(), 0.01f);
    }

    @Test
    public void textLabelIsSetAndRead() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        AdTextView label = new AdTextView(context, 3, container);
        String ids = "\"id\":3,\"container_id\":1,\"ad_session_id\":\"s\"";
        new TextBinder(label).handle(fromController("TextView.set_text", "{" + ids + ",\"text\":\"Hi\"}"));
        new TextSizeBinder(label).handle(fromController("TextView.set_font_size", "{" + ids + ",\"font_size\":20}"));
        new TextColorSetter(label).handle(fromController("TextView.set_font_color", "{" + ids + ",\"font_color\":\"#ff0000\"}"));
        new BackgroundColorBinder(label).handle(fromController("TextView.set_background_color", "{" + ids + "}"));
        new FontStyleHandler2(label).handle(fromController("TextView.set_font_style", "{" + ids + ",\"font_style\":3}"));
        assertEquals("Hi", label.getText().toString());
        assertEquals(20f, label.getTextSize(), 0.01f);
        assertEquals(0xFFFF0000, label.getCurrentTextColor());
        // A missing colour is stored as "" and paints black.
        assertEquals("", label.backgroundValue);
        assertEquals(Typeface.BOLD_ITALIC, label.getTypeface().getStyle());

        new TextContentSender(label).handle(fromController("TextView.get_text", "{" + ids + "}"));
        assertEquals("Hi", controller.last().getStringOrEmpty("text"));
        new TextBinder(label).handle(fromController("TextView.set_text", "{\"id\":4,\"container_id\":1,\"ad_session_id\":\"s\",\"text\":\"No\"}"));
        assertEquals("Hi", label.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void videoViewIsPlacedSeekedShownAndHidden() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        container.height = 100;
        BannerView video = new BannerView(context, 9, container);
        container.addView(video);
        View linked = new View(context);
        video.linked = true;
        video.linkedView = linked;
        String ids = "\"id\":9,\"container_id\":1,\"ad_session_id\":\"s\"";

        new CloseButtonAdder(video, context).run();
        video.showIndicator = true;
        new LayoutUpdateHandler(video).handle(fromController("VideoView.set_bounds", "{" + ids + ",\"x\":0,\"y\":0,\"width\":320,\"height\":180}"));
        assertEquals(320, video.getLayoutParams().width);
        FrameLayout.LayoutParams indicator = (FrameLayout.LayoutParams) video.closeButton.getLayoutParams();
        assertEquals(8, indicator.width);
        assertEquals(92, indicator.topMargin);

        // Seeking before the clip is prepared is ignored.
        new SeekHandler(video).handle(fromController("VideoView.seek_to_time", "{" + ids + ",\"time\":12}"));
        assertNull(video.message);
        DataSource clip = DataSource.toDataSource("clip");
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(12000, 0));
        video.player.setDataSource("clip");
        video.player.prepare();
        video.prepared = true;
        new SeekHandler(video).handle(fromController("VideoView.seek_to_time", "{" + ids + ",\"time\":12}"));
        assertTrue(video.seeking);
        idle();
        assertEquals(12000, video.player.getCurrentPosition());
        assertTrue(controller.last().getBoolean("success"));
        new BannerLoadHandler(video).handle(fromController("VideoView.play", "{" + ids + "}"));
        assertTrue(video.player.isPlaying());

        new VisibilityHandler2(video).handle(fromController("VideoView.set_visible", "{" + ids + ",\"visible\":false}"));
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals(View.INVISIBLE, linked.getVisibility());
    }

    @Test
    public void adWebViewIsShownPlacedAndMadeTransparent() throws Exception {
        b1_2 view = new b1_2(context, 4);
        new AdViewShowHandler(view).handle(fromController("WebView.set_visible", "{\"id\":4,\"visible\":false}"));
        assertEquals(View.INVISIBLE, view.getVisibility());
        new BoundsHandler(view).handle(fromController("WebView.set_bounds", "{\"id\":4,\"x\":1,\"y\":2,\"width\":30,\"height\":40}"));
        assertEquals(30, view.getLayoutParams().width);
        new TransparencyHandler(view).handle(fromController("WebView.set_transparent", "{\"id\":4,\"transparent\":true}"));
        assertEquals(0, shadowOf(view).getBackgroundColor());
    }

    @Test
    public void viewsAndAdViewsAreRemovedById() throws Exception {
        AdContainer container = new AdContainer(context, 1, "s", 1);
        ContainerChild child = new ContainerChild(context);
        container.addView(child);
        container.views.put(3, child);
        container.children.put(3, child);
        new ViewRemovalHandler(container).handle(fromController("AdContainer.destroy_custom_view", "{\"id\":3,\"container_id\":1,\"ad_session_id\":\"s\"}"));
        assertEquals(0, container.getChildCount());
        assertTrue(container.views.isEmpty() && container.children.isEmpty());
        // An unknown id is only logged.
        new ViewRemovalHandler(container).handle(fromController("AdContainer.destroy_custom_view", "{\"id\":3,\"container_id\":1,\"ad_session_id\":\"s\"}"));

        AdController3 sdk = AdController.getController();
        Sink adView = new Sink(6);
        sdk.adViews.put(6, adView);
        sdk.getRouter().addModule(adView);
        new IdRemover(sdk).handle(fromController("Module.remove", "{\"id\":6}"));
        assertTrue(sdk.adViews.isEmpty());
        assertFalse(sdk.getRouter().modules.containsKey(6));
    }
}
