/*
 * Covers small UI helpers: presenter event listeners and tasks, a banner remount task, a shadow
 * painter's colours, transition-name helpers, a player controls updater and a decoder priority
 * rule. Views are Robolectric objects on the test application. Interface-typed views are dynamic
 * proxies that log every call, so each test can assert on the exact calls a helper made.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.overlay.ControlsUpdater;
import app.view.OverlayView;
import app.view.PageView;
import listeners.EventListener;
import playercontrols.ControlsHolder;
import ui.actions.AdPresenter;
import ui.actions.DeepLinkListener;
import ui.actions.EventDispatchTask;
import ui.actions.WebAdPresenter;
import ui.actions.ShowViewTask;
import ui.actions.VideoCloseListener;
import ui.banner.BannerRemountTask;
import ui.shadow.ShadowPainter;

@RunWith(RobolectricTestRunner.class)
public class SdkFragmentsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A view of the given contract that records the calls it gets. */
    @SuppressWarnings("unchecked")
    private static <T> T recordingView(Class<T> type, ArrayList<String> calls) {
        // Each call is logged as the method name followed by the argument list, or the bare name
        // when there are no arguments, for example setVisibility[true]. Boolean methods return
        // false because null cannot be unboxed to a primitive; all other methods return null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void presenterEventHelpersReportDispatchShowAndClose() {
        WebAdPresenter host = new WebAdPresenter();
        ArrayList<String> overlayCalls = new ArrayList<>();
        host.contentView = recordingView(OverlayView.class, overlayCalls);
        // Only the DEEP_LINK event sends deeplinkSuccess and a null event is ignored, so exactly
        // one event is sent.
        new DeepLinkListener(host).onEvent(EventListener.Event.DEEP_LINK);
        new DeepLinkListener(host).onEvent(null);
        assertEquals(Arrays.asList("deeplinkSuccess"), host.sentEvents);
        // The dispatch task records an event that carries the placement it was built with.
        new EventDispatchTask(host, "placement-1").run();
        assertEquals("placement-1", host.dispatchedEvents.get(0).placement);
        // Showing the view makes the overlay visible, and that is the only call the proxy logs.
        new ShowViewTask(host).run();
        assertEquals(Arrays.asList("setVisibility[true]"), overlayCalls);

        ArrayList<String> pageCalls = new ArrayList<>();
        AdPresenter presenter = new AdPresenter(recordingView(PageView.class, pageCalls));
        VideoCloseListener close = new VideoCloseListener(presenter);
        // The positive button reports no event and makes no page call.
        close.onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(presenter.reportedEvents.isEmpty());
        // Each negative press reports video_close; once closeAction is postroll the page is
        // reloaded instead of closed, so the page sees close and then reload.
        close.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        presenter.adInfo.closeAction = "postroll";
        close.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("video_close", "video_close"), presenter.reportedEvents);
        assertEquals(Arrays.asList("close", "reload"), pageCalls);
    }

    @Test
    public void bannerIsRemountedAsTheLayoutsOnlyChild() {
        // The layout starts with a placeholder child, and the banner is still attached to a
        // different parent.
        ISDemandOnlyBannerLayout layout = new ISDemandOnlyBannerLayout(context);
        layout.addView(new View(context));
        LinearLayout oldParent = new LinearLayout(context);
        View banner = new View(context);
        oldParent.addView(banner);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(320, 50);

        // Running the task detaches the banner from its old parent, removes the layout's existing
        // child, adds the banner with the given params and stores it in the layout's do_ field.
        new BannerRemountTask(layout, banner, params).run();

        assertEquals(0, oldParent.getChildCount());
        assertEquals(1, layout.getChildCount());
        assertSame(banner, layout.getChildAt(0));
        assertSame(banner, layout.do_);
        assertSame(params, banner.getLayoutParams());
    }

    @Test
    public void shadowColoursTakeTheirAlphas() {
        ShadowPainter painter = new ShadowPainter();
        // A fresh painter paints black with alpha 68.
        assertEquals(Color.argb(68, 0, 0, 0), painter.shadowPaint.getColor());
        // setShadowColor keeps the colour's red, green and blue and gives three derived colours
        // fixed alphas: 68 for spot, 20 for key and 0 for ambient. For Color.RED, spot becomes
        // argb(68, 255, 0, 0), and the paint switches to the spot colour.
        painter.setShadowColor(Color.RED);
        assertEquals(Color.argb(68, 255, 0, 0), painter.spotColor);
        assertEquals(Color.argb(20, 255, 0, 0), painter.keyShadowColor);
        assertEquals(Color.argb(0, 255, 0, 0), painter.ambientColor);
        assertEquals(painter.spotColor, painter.shadowPaint.getColor());
    }

    @Test
    public void transitionHelpersCollectNamedViewsAndSwapSharedNames() {
        LinearLayout root = new LinearLayout(context);
        // The GONE view is skipped by both helpers, and root itself is not collected.
        View named = new View(context);
        ViewCompat.setTransitionName(named, "hero");
        View hidden = new View(context);
        ViewCompat.setTransitionName(hidden, "hidden");
        hidden.setVisibility(View.GONE);
        root.addView(named);
        root.addView(hidden);
        ArrayMap<String, View> names = new ArrayMap<>();
        TransitionHelper.addTransitionNames(names, root);
        assertEquals(1, names.size());
        assertSame(named, names.get("hero"));
        ArrayList<View> visible = new ArrayList<>();
        TransitionHelper.collectVisibleViews(visible, root);
        assertEquals(Arrays.asList(named), visible);

        View in = new View(context);
        ViewCompat.setTransitionName(in, "target");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("hero", "target");
        // Each incoming view takes the outgoing name that maps to its current name, here target
        // back to hero, and the outgoing view's name is cleared.
        TransitionHelper.swapSharedElementNames(root, new ArrayList<>(Arrays.asList(named)),
                new ArrayList<>(Arrays.asList(in)), new ArrayList<>(Arrays.asList("target")), map);
        assertEquals("hero", ViewCompat.getTransitionName(in));
        assertNull(ViewCompat.getTransitionName(named));
        // Kind 1 sets the names given in its lists, so in gets target again and named gets hero
        // back.
        new TransitionNameSwap(1, new ArrayList<>(Arrays.asList(in)), new ArrayList<>(Arrays.asList("target")),
                new ArrayList<>(Arrays.asList(named)), new ArrayList<>(Arrays.asList("hero"))).run();
        assertEquals("target", ViewCompat.getTransitionName(in));
        assertEquals("hero", ViewCompat.getTransitionName(named));
    }

    @Test
    public void controlsUpdaterLaysOutMinimalAndFullModes() {
        View minimal = new View(context);
        DefaultTimeBar timeBar = new DefaultTimeBar(context);
        timeBar.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 10));
        // The holder wraps a root, the minimal-mode view and the time bar; childViews lists the
        // controls that the updater shows or hides.
        ControlsHolder holder = new ControlsHolder(new FrameLayout(context), minimal, timeBar);
        View previous = new View(context);
        previous.setId(com.google.android.exoplayer2.ui.R.id.exo_prev);
        View play = new View(context);
        holder.childViews.addAll(Arrays.asList(previous, play));

        holder.minimalMode = true;
        // In minimal mode the minimal view shows, the exo_prev control becomes INVISIBLE while the
        // play view, which has no id, stays visible, and the time bar's bottom margin becomes 0.
        new ControlsUpdater(holder, 2).run();
        assertEquals(View.VISIBLE, minimal.getVisibility());
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) timeBar.getLayoutParams()).bottomMargin);

        holder.minimalMode = false;
        // Leaving minimal mode reverses those visibilities and restores the bottom margin from the
        // exo_styled_progress_margin_bottom dimension.
        new ControlsUpdater(holder, 2).run();
        assertEquals(View.INVISIBLE, minimal.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(context.getResources().getDimensionPixelSize(
                        com.google.android.exoplayer2.ui.R.dimen.exo_styled_progress_margin_bottom),
                ((ViewGroup.MarginLayoutParams) timeBar.getLayoutParams()).bottomMargin);
    }

    @Test
    public void softwareDecodersComeFirst() {
        DecoderPriorityRule rule = new DecoderPriorityRule();
        // OMX.google and c2.android decoders score 1, while a lower-case omx.google name and a
        // vendor decoder score 0.
        assertEquals(1, rule.getScore(codec("OMX.google.aac.decoder")));
        assertEquals(1, rule.getScore(codec("c2.android.aac.decoder")));
        assertEquals(0, rule.getScore(codec("omx.google.lower")));
        assertEquals(0, rule.getScore(codec("OMX.MTK.AUDIO.DECODER.RAW")));
    }

    /**
     * Builds an AAC audio decoder description in which only the name differs between the cases.
     */
    private static MediaCodecInfo codec(String name) {
        return MediaCodecInfo.newInstance(name, "audio/mp4a-latm", "audio/mp4a-latm", null, false, true, false, false, false);
    }
}
