/*
 * Drives runnables and adapters whose first constructor argument picks which call they make on
 * their target, and checks each kind through the last call recorded on that target. The second
 * test runs WorkInitializer over an in-memory SQLite event store and checks that only transport
 * contexts with stored events are scheduled, each once however many events it has.
 */
package app.runner;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.m.*;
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
import scheduling.WorkInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RunnerThunksTest {

    @Test
    public void eachKindReachesItsTarget() {
        n_2.a_2 video = new n_2.a_2();
        String s = "";
        // One target receives all three runnable types with kind 0, and after each run its latest
        // recorded call is appended to s, so s lists the three calls in run order.
        for (Runnable r : new Runnable[]{new CallbackRunnable(0, video, null), new ShowRunnable(0, video, "d"),
                new NativeAdRunnable(0, video, null)}) {
            r.run();
            s += video.lastCall[0] + " ";
        }
        com.applovin.impl.adview.b_2 adView = new com.applovin.impl.adview.b_2();
        new CallbackRunnable(1, adView, null).run();
        com.applovin.impl.mediation.g_2 wrapper = new com.applovin.impl.mediation.g_2("w");
        new CallbackRunnable(2, wrapper, null).run();
        com.applovin.impl.sdk.e.q_2 task = new com.applovin.impl.sdk.e.q_2();
        new NativeAdRunnable(1, task, null).run();
        ShowOperationState show = new ShowOperationState();
        new ShowRunnable(1, show, null).run();
        m_2 frames = new m_2();
        // The listener's effect on the object it wraps is read back later from frames.lastCall.
        new DisplayChangeListener(frames).onDefaultDisplayChanged(null);
        Object[] got = {"unset"};
        // Kind 2 calls the listener with the runnable's null argument, so got[0] becomes null and
        // appears as "null" in the expected string.
        new NativeAdRunnable(2, (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener) e -> got[0] = e, null).run();
        // onReady leaves the token in InMemoryTokenStorage's static field, which supplies the last
        // word of the expected string.
        new TokenGeneratorAdapter().onReady("tok");
        // The expected text joins, in order, the three kind-0 calls, the calls recorded by adView,
        // wrapper, task, show and frames with no separator, the listener's argument and the stored
        // token.
        assertEquals("new_ if__2 break_ break_final_do_do_do_null tok", s + adView.lastCall[0] + wrapper.lastCall[0]
                + task.lastCall[0] + show.lastCall[0] + frames.lastCall[0] + got[0] + " " + InMemoryTokenStorage.token);
        assertTrue(new TokenGeneratorAdapter().createExtractors()[0] instanceof TsExtractor);
        Bundle bundle = new Bundle();
        // fromBundle wraps the very bundle it is given rather than a copy.
        assertSame(bundle, ((o_2) new TokenGeneratorAdapter().fromBundle(bundle)).bundle);
        // Only uri and language are set, so roleFlags stays 0 and label null.
        bundle.putParcelable(SubtitleConfiguration.FIELD_URI, Uri.parse("s.vtt"));
        bundle.putString(SubtitleConfiguration.FIELD_LANGUAGE, "zh");
        SubtitleConfiguration c = (SubtitleConfiguration) new MessageBundleCreator().createFromBundle(bundle);
        assertEquals("s.vtt zh 0 null", c.uri + " " + c.language + " " + c.roleFlags + " " + c.label);
        // An empty bundle, with no uri, makes createFromBundle throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new MessageBundleCreator().createFromBundle(new Bundle()));
    }

    @Test
    public void schedulesEveryContextWithEventsOnce() {
        // SQLiteDatabase.create(null) opens an in-memory database, and the two tables hold just
        // the columns the store's queries need.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name, priority, extras)");
        db.execSQL("CREATE TABLE events (context_id)");
        // Contexts a and b get ids 1 and 2 from the integer primary key; both events point at 2,
        // so only b has work.
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES ('a', 2), ('b', 2)");
        db.execSQL("INSERT INTO events (context_id) VALUES (2), (2)");
        List<String> scheduled = new ArrayList<>();
        // The scheduler callback records the backend name, the priority and the attempt number of
        // each context it is handed.
        WorkInitializer init = new WorkInitializer(new SqlEventStore(db, null),
                (c, attempt) -> scheduled.add(c.backendName() + c.priority() + attempt));
        // The listener wraps the initializer, and its execute returns null once the scheduling
        // pass has run.
        assertNull(new DisplayChangeListener(init).execute());
        // Priority 2 is reported as HIGHEST, b is scheduled once despite its two events, a (with
        // none) is not scheduled at all, and the attempt number is 1.
        assertEquals(List.of("bHIGHEST1"), scheduled);
        db.close();
    }
}
