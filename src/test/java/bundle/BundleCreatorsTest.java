/*
 * Checks creators that rebuild caption, ad, clipping, live-offset and video-size objects from
 * Bundles, a loader that builds an extension extractor by reflection and reads a long from a
 * cursor, and runnables that forward one call to a target. The int passed to each creator or
 * runnable picks which type it builds or which target method it calls, so one class is tested
 * under several kinds. Defaults for missing keys and rejected values are checked through single
 * concatenated strings.
 */
package bundle;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.sdk.*;
import com.google.android.exoplayer2.decoder.midi.MidiExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import media.MediaEntry.*;
import text.*;
import video.VideoDimensions;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BundleCreatorsTest {

    @Test
    public void rebuildsCaptionAdsConfigurationAndCaptionGroup() {
        Bundle b = new Bundle();
        b.putCharSequence(Caption.KEY_TEXT, "hi");
        b.putFloat(Caption.KEY_LINE, 0.5f);
        b.putInt(Caption.KEY_WINDOW_COLOR, 7);
        // Kind 0 of CaptionBundleCreator builds a Caption.
        Caption c = (Caption) new CaptionBundleCreator(0).fromBundle(b);
        // A line without its type stays unset; a color without its flag is not set.
        assertEquals("hi " + Caption.DIMEN_UNSET + " false", c.text + " " + c.line + " " + c.windowColorSet);
        b.putBoolean(Caption.KEY_WINDOW_COLOR_SET, true);
        b.putInt(Caption.KEY_LINE_TYPE, 0);
        c = (Caption) Caption.CREATOR.fromBundle(b);
        assertEquals("0.5 7 true", c.line + " " + c.windowColor + " " + c.windowColorSet);
        Bundle ads = new Bundle();
        ads.putParcelable(AdSettings.KEY_AD_TAG_URI, Uri.parse("a:tag"));
        assertEquals("a:tag", ((AdSettings) new CaptionBundleCreator(1).fromBundle(ads)).adTagUri.toString());
        // Kind 1 requires the ad tag URI, so an empty bundle throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new CaptionBundleCreator(1).fromBundle(new Bundle()));
        Bundle group = new Bundle();
        // Captions are stored as nested bundles; the empty second bundle still yields a caption,
        // so the size is 2.
        group.putParcelableArrayList(CaptionGroup.KEY_CAPTIONS, new ArrayList<>(List.of(b, new Bundle())));
        List<Caption> captions = ((CaptionGroup) new MediaBundleCreator(0).fromBundle(group)).captions;
        assertEquals("hi 2", captions.get(0).text + " " + captions.size());
        // A group bundle with no caption list gives an empty list, not null.
        assertTrue(((CaptionGroup) new MediaBundleCreator(0).fromBundle(new Bundle())).captions.isEmpty());
    }

    @Test
    public void rebuildsClippingLiveAndVideoSize() {
        Bundle b = new Bundle();
        b.putLong(ClipSettings.KEY_START_POSITION, 10);
        ClipSettings clip = (ClipSettings) new MediaBundleCreator(1).fromBundle(b);
        // Only the start is given, so the end stays at its default, Long.MIN_VALUE.
        assertEquals(10 + " " + Long.MIN_VALUE, clip.startPositionMs + " " + clip.endPositionMs);
        // A negative start or end is rejected; each key is reset to 0 afterward, so each pass
        // tests one bad value.
        for (String key : new String[]{ClipSettings.KEY_START_POSITION, ClipSettings.KEY_END_POSITION}) {
            b.putLong(key, -5);
            assertThrows(IllegalArgumentException.class, () -> new MediaBundleCreator(1).fromBundle(b));
            b.putLong(key, 0);
        }
        Bundle live = new Bundle();
        live.putLong(LiveSettings.KEY_TARGET_OFFSET_MS, 3000);
        LiveSettings s = (LiveSettings) new OpBundleCreator(1).fromBundle(live);
        // Unset fields default to Long.MIN_VALUE + 1 for the minimum offset and to
        // -Float.MAX_VALUE for the maximum speed.
        assertEquals("3000 " + (Long.MIN_VALUE + 1) + " " + -Float.MAX_VALUE,
                s.targetOffsetMs + " " + s.minOffsetMs + " " + s.maxPlaybackSpeed);
        live.putInt(VideoDimensions.KEY_HEIGHT, 640);
        // The same bundle read as a video size has only a height, so rotation defaults to 0 and
        // pixel ratio to 1.
        VideoDimensions d = (VideoDimensions) new OpBundleCreator(0).fromBundle(live);
        assertEquals("640 0 1.0", d.height + " " + d.rotationDegrees + " " + d.pixelRatio);
    }

    @Test
    public void loadsTheMidiExtractorByReflectionAndReadsACount() throws Exception {
        // getConstructor resolves MidiExtractor by its class name, and its no-argument instance is
        // of that class.
        assertEquals(MidiExtractor.class, new MidiExtractorFactory().getConstructor().newInstance().getClass());
        MatrixCursor cursor = new MatrixCursor(new String[]{"n"});
        cursor.addRow(new Object[]{42L});
        // apply reads the long in the single row (42); a second call on the same cursor gives 0
        // once that row has been read.
        assertEquals(42L, new MidiExtractorFactory().apply(cursor));
        assertEquals(0L, new MidiExtractorFactory().apply(cursor));
    }

    @Test
    public void eachKindReachesItsTarget() {
        g_2.a_2 drm = new g_2.a_2();
        String s = "";
        // Each runnable runs against the same recorder, and the name of its last call is appended;
        // kind 0 of each class reaches a different method.
        for (Runnable r : new Runnable[]{() -> new CaptionBundleCreator(0).accept(drm),
                () -> new MediaBundleCreator(0).accept(drm), () -> new OpBundleCreator(0).accept(drm),
                new CallbackRunnable(0, drm, null), new ListenerRunnable(0, drm, null), new TaskRunnable(0, drm, null)}) {
            r.run();
            s += drm.lastCall[0];
        }
        // Kind 1 of each runnable, and kind 3 of TaskRunnable, reach other receivers, each of
        // which records its own last call.
        com.applovin.exoplayer2.m.n_2.a_2 video = new com.applovin.exoplayer2.m.n_2.a_2();
        new CallbackRunnable(1, video, null).run();
        com.applovin.impl.adview.b_2 adView = new com.applovin.impl.adview.b_2();
        new ListenerRunnable(1, adView, null).run();
        com.applovin.impl.mediation.g_2 wrapper = new com.applovin.impl.mediation.g_2("w");
        new TaskRunnable(1, wrapper, null).run();
        com.unity3d.services.ads.gmascar.managers.BiddingBaseManager m = new com.unity3d.services.ads.gmascar.managers.BiddingBaseManager();
        new TaskRunnable(3, m, null).run();
        // The expected text is the six names from the loop followed by the four names from the
        // single calls.
        assertEquals("hIhGhHcase_new_for_else_new_import_for_", s + video.lastCall[0] + adView.lastCall[0] + wrapper.lastCall[0] + m.lastCall[0]);
        String[] got = new String[2];
        // Kind 2 hands its string argument to a listener: the URL on postback success, and the
        // message on a failed display.
        new CallbackRunnable(2, new AppLovinPostbackListener() {
            public void onPostbackSuccess(String url) { got[0] = url; }
            public void onPostbackFailure(String url, int code) { }
        }, "u").run();
        new TaskRunnable(2, new AppLovinAdDisplayListener() {
            public void adDisplayed(AppLovinAd a) { }
            public void adHidden(AppLovinAd a) { }
            @Override public void onAdDisplayFailed(String m) { got[1] = m; }
        }, "no fill").run();
        assertArrayEquals(new String[]{"u", "no fill"}, got);
    }
}
