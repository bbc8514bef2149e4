/*
 * Robolectric tests that run each dispatch Runnable class against recording targets. They check
 * which call each kind and case number reached, either through the target's lastCall array or
 * through a listener writing into the shared heard array. The first test drives case 0 of six
 * Runnable types against one g_2 instance, then other cases against typed listeners, managers and
 * an OutputListener.Dispatcher. The second routes media source events through a SourceList
 * forwarding listener and checks that a DeferredProvider accepts a supplier only once. JUnit makes
 * a new instance per test, so heard starts as four nulls in each.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Pair;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.MaxAdReviewListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.*;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import output.OutputListener;
import provider.DeferredProvider;
import source.SourceList;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DispatchThunksTest {
    /**
     * Slots written by the listeners and handlers below; each test uses the indices its own way,
     * and later writes overwrite earlier ones.
     */
    private final Object[] heard = new Object[4];

    @Test
    public void eachKindReachesItsTarget() {
        g_2 w = new g_2("w");
        Activity act = new Activity();
        String s = "";
        // Case 0 of each type gets the same target and the same activity, in the order the
        // expected string lists them.
        for (Runnable r : new Runnable[]{new AdActionRunnable(w, null, act, 0), new BiddingTaskRunnable(0, w, act),
                new DeferredCallRunnable(w, "k", null), new InitTaskRunnable(w, null, null, act, 0),
                new ResponseTaskRunnable(w, null, act, 0), new ShowErrorRunnable(w, null, act, 0)}) {
            r.run();
            // Appends the first recorded entry, plus "A" only when the last entry is this very
            // activity object (a reference comparison), then a space. So "const_ " means
            // DeferredCallRunnable's recorded call did not end with the activity.
            s += w.lastCall[0] + (w.lastCall[w.lastCall.length - 1] == act ? "A " : " ");
        }
        assertEquals("throw_A break_A const_ else_A do_A catch_A ", s);
        // Case 1 with a lambda listener: "c" reaching heard[0] shows the runnable passes its
        // second constructor argument as the listener's first parameter.
        new AdActionRunnable((MaxAdReviewListener) (id, a) -> heard[0] = id, "c", null, 1).run();
        BiddingBaseManager bidding = new BiddingBaseManager();
        new BiddingTaskRunnable(1, bidding, "t").run();
        ShowOperationState show = new ShowOperationState();
        new ShowErrorRunnable(show, null, "m", 1).run();
        com.applovin.impl.mediation.b_2 b = new com.applovin.impl.mediation.b_2();
        new CallbackRunnable(0, b, null).run();
        com.applovin.impl.mediation.c_2 c = new com.applovin.impl.mediation.c_2();
        new ProvideTaskRunnable(0, c, null).run();
        com.applovin.impl.sdk.utils.f_2 f = new com.applovin.impl.sdk.utils.f_2();
        new CallbackRunnable(1, f, null).run();
        // Concatenates entries 0 and 1 of the bidding manager, entries 0 and 2 of the show state,
        // and entry 0 of the three remaining objects into one string.
        assertEquals("c if__2t new_m do_do_do_", heard[0] + " " + bidding.lastCall[0] + bidding.lastCall[1] + " "
                + show.lastCall[0] + show.lastCall[2] + " " + b.lastCall[0] + c.lastCall[0] + f.lastCall[0]);
        DecoderCounters counters = new DecoderCounters();
        // The anonymous listener stores whatever counters each callback receives, so the identity
        // check below proves the same DecoderCounters instance was passed through the Dispatcher.
        OutputListener.Dispatcher out = new OutputListener.Dispatcher(new OutputListener() {
            public void onStarted(DecoderCounters c) { heard[2] = c; }
            public void onStopped(DecoderCounters c) { heard[3] = c; }
        });
        // Between them, these two runs must fire both callbacks with the same counters object.
        new ProvideTaskRunnable(1, out, counters).run();
        new CallbackRunnable(2, out, counters).run();
        assertTrue(heard[2] == counters && heard[3] == counters);
    }

    @Test
    public void forwardsSourceEventsAndTakesOneSupplierOnce() {
        // Events store index, period id and load data; errors store index and exception; both
        // overwrite heard[0].
        SourceList list = new SourceList(new SourceList.Listener() {
            public void onEvent(Integer i, MediaSource.MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                heard[0] = i; heard[1] = id; heard[2] = data;
            }
            public void onError(Integer i, MediaSource.MediaPeriodId id, Exception e) { heard[0] = i; heard[3] = e; }
        });
        Object id = new MediaSource.MediaPeriodId(new Object());
        MediaLoadData data = new MediaLoadData(1);
        Exception e = new Exception();
        // Case 1 of InitTaskRunnable delivers 2, id and data; ResponseTaskRunnable then delivers 3
        // and e. The slots therefore end as {3, id, data, e}.
        new InitTaskRunnable(list.new ForwardingListener(), Pair.create(2, id), null, data, 1).run();
        new ResponseTaskRunnable(list.new ForwardingListener(), Pair.create(3, id), e, 1).run();
        assertArrayEquals(new Object[]{3, id, data, e}, heard);
        // The pending handler stores the supplied value in heard[0], replacing the 3 left by the
        // event checks.
        DeferredProvider provider = new DeferredProvider(supplier -> heard[0] = supplier.get());
        new ProvideTaskRunnable(2, provider, (util.supplier.ValueSupplier) () -> "v").run();
        assertEquals("v", provider.get());
        assertEquals("v", heard[0]); // the pending handler is given the supplier
        // Providing to the same provider a second time must throw IllegalStateException, even when
        // the argument is null.
        assertThrows(IllegalStateException.class, () -> new ProvideTaskRunnable(2, provider, null).run());
    }
}
