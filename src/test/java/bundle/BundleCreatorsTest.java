package bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.google.android.exoplayer2.decoder.midi.MidiExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import media.MediaEntry;
import text.Caption;
import text.CaptionGroup;
import video.VideoDimensions;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BundleCreatorsTest {

    @Test
    public void rebuildsACaptionFromItsKeys() {
        Bundle b = new Bundle();
        b.putCharSequence(Caption.KEY_TEXT, "hi");
        b.putSerializable(Caption.KEY_TEXT_ALIGNMENT, Layout.Alignment.ALIGN_CENTER);
        b.putFloat(Caption.KEY_LINE, 0.5f);
        b.putFloat(Caption.KEY_TEXT_SIZE, 2f);
        b.putInt(Caption.KEY_TEXT_SIZE_TYPE, 1);
        b.putInt(Caption.KEY_WINDOW_COLOR, 7);
        b.putFloat(Caption.KEY_SHEAR_DEGREES, 3f);
        Caption c = (Caption) new CaptionBundleCreator(0).fromBundle(b);
        assertEquals("hi", c.text);
        assertSame(Layout.Alignment.ALIGN_CENTER, c.textAlignment);
        // line without its type stays unset; size with its type is set; a color without its flag is unset.
        assertEquals(Caption.DIMEN_UNSET, c.line, 0f);
        assertEquals(2f, c.textSize, 0f);
        assertEquals(1, c.textSizeType);
        assertEquals(7, c.windowColor);
        assertFalse(c.windowColorSet);
        assertEquals(3f, c.shearDegrees, 0f);
        b.putBoolean(Caption.KEY_WINDOW_COLOR_SET, true);
        b.putInt(Caption.KEY_LINE_TYPE, 0);
        c = (Caption) Caption.CREATOR.fromBundle(b);
        assertTrue(c.windowColorSet);
        assertEquals(0.5f, c.line, 0f);
    }

    @Test
    public void rebuildsAdsConfigurationAndCaptionGroup() {
        Bundle ads = new Bundle();
        ads.putParcelable(MediaEntry.AdSettings.KEY_AD_TAG_URI, Uri.parse("https://a.test/tag"));
        assertEquals(Uri.parse("https://a.test/tag"),
                ((MediaEntry.AdSettings) new CaptionBundleCreator(1).fromBundle(ads)).adTagUri);
        try {
            new CaptionBundleCreator(1).fromBundle(new Bundle());
            fail();
        } catch (NullPointerException expected) {
        }
        Bundle one = new Bundle();
        one.putCharSequence(Caption.KEY_TEXT, "a");
        Bundle group = new Bundle();
        group.putParcelableArrayList(CaptionGroup.KEY_CAPTIONS, new ArrayList<>(java.util.List.of(one, new Bundle())));
        CaptionGroup g = (CaptionGroup) new MediaBundleCreator(0).fromBundle(group);
        assertEquals(2, g.captions.size());
        assertEquals("a", g.captions.get(0).text);
        assertTrue(((CaptionGroup) new MediaBundleCreator(0).fromBundle(new Bundle())).captions.isEmpty());
    }

    @Test
    public void rebuildsClippingLiveAndVideoSize() {
        Bundle b = new Bundle();
        b.putLong(MediaEntry.ClipSettings.KEY_START_POSITION, 10);
        b.putBoolean(MediaEntry.ClipSettings.KEY_STARTS_AT_KEY_FRAME, true);
        MediaEntry.ClipProperties clip = (MediaEntry.ClipProperties) new MediaBundleCreator(1).fromBundle(b);
        assertEquals(10, clip.startPositionMs);
        assertEquals(Long.MIN_VALUE, clip.endPositionMs);
        assertTrue(clip.startsAtKeyFrame);
        for (String key : new String[]{MediaEntry.ClipSettings.KEY_START_POSITION, MediaEntry.ClipSettings.KEY_END_POSITION}) {
            Bundle bad = new Bundle();
            bad.putLong(key, -5);
            try {
                new MediaBundleCreator(1).fromBundle(bad);
                fail(key);
            } catch (IllegalArgumentException expected) {
            }
        }
        Bundle live = new Bundle();
        live.putLong(MediaEntry.LiveSettings.KEY_TARGET_OFFSET_MS, 3000);
        live.putFloat(MediaEntry.LiveSettings.KEY_MAX_PLAYBACK_SPEED, 1.5f);
        MediaEntry.LiveSettings s = (MediaEntry.LiveSettings) new OpBundleCreator(1).fromBundle(live);
        assertEquals(3000, s.targetOffsetMs);
        assertEquals(Long.MIN_VALUE + 1, s.minOffsetMs);
        assertEquals(-Float.MAX_VALUE, s.minPlaybackSpeed, 0f);
        assertEquals(1.5f, s.maxPlaybackSpeed, 0f);
        Bundle video = new Bundle();
        video.putInt(VideoDimensions.KEY_WIDTH, 640);
        video.putInt(VideoDimensions.KEY_HEIGHT, 360);
        VideoDimensions d = (VideoDimensions) new OpBundleCreator(0).fromBundle(video);
        assertEquals(640, d.width);
        assertEquals(360, d.height);
        assertEquals(0, d.rotationDegrees);
        assertEquals(1f, d.pixelRatio, 0f);
    }

    @Test
    public void loadsTheMidiExtractorByReflectionAndReadsACount() throws Exception {
        assertEquals(MidiExtractor.class, new MidiExtractorFactory().getConstructor().newInstance().getClass());
        MatrixCursor cursor = new MatrixCursor(new String[]{"n"});
        cursor.addRow(new Object[]{42L});
        assertEquals(42L, new MidiExtractorFactory().apply(cursor));
        assertEquals(0L, new MidiExtractorFactory().apply(cursor));
    }

    @Test
    public void eachKindCallsItsTarget() {
        g_2.a_2 drm = new g_2.a_2();
        g_2 drmListener = new g_2() { };
        new CaptionBundleCreator(0).accept(drm);
        assertArrayEquals(new Object[]{"hI"}, drm.lastCall);
        new MediaBundleCreator(0).accept(drm);
        assertArrayEquals(new Object[]{"hG"}, drm.lastCall);
        new OpBundleCreator(0).accept(drm);
        assertArrayEquals(new Object[]{"hH"}, drm.lastCall);
        new CallbackRunnable(0, drm, drmListener).run();
        assertArrayEquals(new Object[]{"case_", drmListener}, drm.lastCall);
        new ListenerRunnable(0, drm, drmListener).run();
        assertArrayEquals(new Object[]{"new_", drmListener}, drm.lastCall);
        new TaskRunnable(0, drm, drmListener).run();
        assertArrayEquals(new Object[]{"for_", drmListener}, drm.lastCall);
        n_2.a_2 video = new n_2.a_2();
        com.applovin.exoplayer2.c.e_2 counters = new com.applovin.exoplayer2.c.e_2();
        new CallbackRunnable(1, video, counters).run();
        assertArrayEquals(new Object[]{"else_", counters}, video.lastCall);
        String[] posted = new String[1];
        new CallbackRunnable(2, new com.applovin.sdk.AppLovinPostbackListener() {
            public void onPostbackSuccess(String url) { posted[0] = url; }
            public void onPostbackFailure(String url, int code) { }
        }, "https://p.test").run();
        assertEquals("https://p.test", posted[0]);
        com.applovin.impl.adview.b_2 adView = new com.applovin.impl.adview.b_2();
        com.applovin.sdk.AppLovinAd ad = new com.applovin.sdk.AppLovinAd() { };
        new ListenerRunnable(1, adView, ad).run();
        assertArrayEquals(new Object[]{"new_", ad}, adView.lastCall);
        com.applovin.impl.mediation.g_2 wrapper = new com.applovin.impl.mediation.g_2("w");
        android.app.Activity activity = new android.app.Activity();
        new TaskRunnable(1, wrapper, activity).run();
        assertArrayEquals(new Object[]{"import_", activity}, wrapper.lastCall);
        String[] failed = new String[1];
        new TaskRunnable(2, new com.applovin.sdk.AppLovinAdDisplayListener() {
            public void adDisplayed(com.applovin.sdk.AppLovinAd a) { }
            public void adHidden(com.applovin.sdk.AppLovinAd a) { }
            @Override public void onAdDisplayFailed(String m) { failed[0] = m; }
        }, "no fill").run();
        assertEquals("no fill", failed[0]);
        com.unity3d.services.ads.gmascar.managers.BiddingBaseManager bidding =
                new com.unity3d.services.ads.gmascar.managers.BiddingBaseManager();
        com.unity3d.services.ads.gmascar.models.BiddingSignals signals =
                new com.unity3d.services.ads.gmascar.models.BiddingSignals();
        new TaskRunnable(3, bidding, signals).run();
        assertArrayEquals(new Object[]{"for_", signals}, bidding.lastCall);
    }
}
