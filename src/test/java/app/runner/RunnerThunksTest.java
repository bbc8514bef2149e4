package app.runner;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem.SubtitleConfiguration;
import persistence.SqlEventStore;
import persistence.StoreConfig;
import scheduling.WorkInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RunnerThunksTest {

    @Test
    public void eachKindReachesItsTarget() {
        n_2.a_2 video = new n_2.a_2();
        Exception error = new Exception();
        new CallbackRunnable(0, video, error).run();
        assertArrayEquals(new Object[]{"new_", error}, video.lastCall);
        new ShowRunnable(0, video, "decoder").run();
        assertArrayEquals(new Object[]{"if__2", "decoder"}, video.lastCall);
        new NativeAdRunnable(0, video, null).run();
        assertEquals("break_", video.lastCall[0]);
        com.applovin.impl.adview.b_2 adView = new com.applovin.impl.adview.b_2();
        new CallbackRunnable(1, adView, null).run();
        com.applovin.impl.mediation.g_2 wrapper = new com.applovin.impl.mediation.g_2("w");
        new CallbackRunnable(2, wrapper, null).run();
        com.applovin.impl.sdk.e.q_2 task = new com.applovin.impl.sdk.e.q_2();
        new NativeAdRunnable(1, task, null).run();
        assertEquals("break_final_do_", "" + adView.lastCall[0] + wrapper.lastCall[0] + task.lastCall[0]);
        Object[] got = {"unset"};
        new NativeAdRunnable(2, (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener) e -> got[0] = e, null).run();
        ShowOperationState show = new ShowOperationState();
        new ShowRunnable(1, show, null).run();
        com.applovin.exoplayer2.m.m_2 frames = new com.applovin.exoplayer2.m.m_2();
        new DisplayChangeListener(frames).onDefaultDisplayChanged(null);
        assertEquals("null do_null do_", got[0] + " " + show.lastCall[0] + show.lastCall[1] + " " + frames.lastCall[0]);
        new TokenGeneratorAdapter().onReady("native-token");
        assertEquals("native-token", InMemoryTokenStorage.token);
        assertTrue(new TokenGeneratorAdapter().createExtractors()[0] instanceof TsExtractor);
        Bundle bundle = new Bundle();
        assertSame(bundle, ((o_2) new TokenGeneratorAdapter().fromBundle(bundle)).bundle);
        bundle.putParcelable(SubtitleConfiguration.FIELD_URI, Uri.parse("file:///s.vtt"));
        bundle.putString(SubtitleConfiguration.FIELD_LANGUAGE, "zh");
        SubtitleConfiguration s = (SubtitleConfiguration) new MessageBundleCreator().createFromBundle(bundle);
        assertEquals("file:///s.vtt zh 0", s.uri + " " + s.language + " " + s.roleFlags);
        assertThrows(NullPointerException.class, () -> new MessageBundleCreator().createFromBundle(new Bundle()));
    }

    @Test
    public void schedulesEveryContextWithEventsOnce() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER,"
                + " extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        for (String name : new String[]{"a", "b"}) {
            ContentValues v = new ContentValues();
            v.put("backend_name", name);
            v.put("priority", 2);
            db.insert("transport_contexts", null, v);
        }
        db.execSQL("INSERT INTO events (context_id) VALUES (2), (2)");
        List<String> scheduled = new ArrayList<>();
        WorkInitializer init = new WorkInitializer(new SqlEventStore(db, new StoreConfig(1000, 10)),
                (c, attempt) -> scheduled.add(c.backendName() + c.priority() + attempt));
        assertNull(new DisplayChangeListener(init).execute());
        assertEquals(List.of("bHIGHEST1"), scheduled);
        db.close();
    }
}
