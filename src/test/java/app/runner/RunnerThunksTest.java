package app.runner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.applovin.exoplayer2.m.m_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import events.DeliveryContext;
import media.MediaItem;
import persistence.SqlEventStore;
import persistence.StoreConfig;
import scheduling.WorkInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RunnerThunksTest {

    @Test
    public void eachKindCallsItsTarget() {
        n_2.a_2 video = new n_2.a_2();
        Exception error = new Exception();
        new CallbackRunnable(0, video, error).run();
        assertArrayEquals(new Object[]{"new_", error}, video.lastCall);
        new ShowRunnable(0, video, "decoder").run();
        assertArrayEquals(new Object[]{"if__2", "decoder"}, video.lastCall);
        o_2 size = new o_2(new Bundle());
        new NativeAdRunnable(0, video, size).run();
        assertArrayEquals(new Object[]{"break_", size}, video.lastCall);
        com.applovin.impl.adview.b_2 adView = new com.applovin.impl.adview.b_2();
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        new CallbackRunnable(1, adView, web).run();
        assertArrayEquals(new Object[]{"break_", web}, adView.lastCall);
        com.applovin.impl.mediation.g_2 wrapper = new com.applovin.impl.mediation.g_2("w");
        Runnable done = () -> { };
        new CallbackRunnable(2, wrapper, done).run();
        assertArrayEquals(new Object[]{"final_", done}, wrapper.lastCall);
        com.applovin.impl.sdk.e.q_2 task = new com.applovin.impl.sdk.e.q_2();
        new NativeAdRunnable(1, task, done).run();
        assertArrayEquals(new Object[]{"do_", done}, task.lastCall);
        com.applovin.impl.sdk.AppLovinError failure = new com.applovin.impl.sdk.AppLovinError(204, "no fill");
        Object[] got = new Object[1];
        new NativeAdRunnable(2, (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener) e -> got[0] = e, failure).run();
        assertSame(failure, got[0]);
        ShowOperationState show = new ShowOperationState();
        new ShowRunnable(1, show, UnityAds.UnityAdsShowCompletionState.COMPLETED).run();
        assertArrayEquals(new Object[]{"do_", UnityAds.UnityAdsShowCompletionState.COMPLETED}, show.lastCall);
        m_2 frames = new m_2();
        new DisplayChangeListener(frames).onDefaultDisplayChanged(null);
        assertArrayEquals(new Object[]{"do_", null}, frames.lastCall);
        new TokenGeneratorAdapter().onReady("native-token");
        assertEquals("native-token", InMemoryTokenStorage.token);
        Extractor[] extractors = new TokenGeneratorAdapter().createExtractors();
        assertEquals(1, extractors.length);
        assertTrue(extractors[0] instanceof TsExtractor);
        Bundle bundle = new Bundle();
        assertSame(bundle, ((o_2) new TokenGeneratorAdapter().fromBundle(bundle)).bundle);
        assertSame(bundle, ((com.applovin.exoplayer2.m.b_2) new MessageBundleCreator().fromBundle(bundle)).bundle);
        MessageBundleCreator.logWithTag("count=", 3, "T");
        assertEquals("count=3", org.robolectric.shadows.ShadowLog.getLogsForTag("T").get(0).msg);
    }

    @Test
    public void rebuildsASubtitleConfiguration() {
        Bundle b = new Bundle();
        b.putParcelable(MediaItem.SubtitleConfiguration.FIELD_URI, Uri.parse("file:///s.vtt"));
        b.putString(MediaItem.SubtitleConfiguration.FIELD_LANGUAGE, "zh");
        b.putInt(MediaItem.SubtitleConfiguration.FIELD_ROLE_FLAGS, 4);
        MediaItem.SubtitleConfiguration s =
                (MediaItem.SubtitleConfiguration) new MessageBundleCreator().createFromBundle(b);
        assertEquals(Uri.parse("file:///s.vtt"), s.uri);
        assertEquals("zh", s.language);
        assertEquals(4, s.roleFlags);
        assertEquals(0, s.selectionFlags);
        assertNull(s.mimeType);
        try {
            new MessageBundleCreator().createFromBundle(new Bundle());
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void schedulesEveryContextWithEventsOnce() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER,"
                + " next_request_ms INTEGER, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        for (String name : new String[]{"a", "b"}) {
            ContentValues v = new ContentValues();
            v.put("backend_name", name);
            v.put("priority", 2);
            v.put("next_request_ms", 0);
            db.insert("transport_contexts", null, v);
        }
        db.execSQL("INSERT INTO events (context_id) VALUES (2), (2)");
        List<String> scheduled = new ArrayList<>();
        WorkInitializer init = new WorkInitializer(new SqlEventStore(db, new StoreConfig(1000, 10)),
                (DeliveryContext c, int attempt) -> scheduled.add(c.backendName() + c.priority() + attempt));
        assertNull(new DisplayChangeListener(init).execute());
        assertEquals(List.of("bHIGHEST1"), scheduled);
        db.close();
    }
}
