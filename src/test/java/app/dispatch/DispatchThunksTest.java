package app.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Pair;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import output.OutputListener;
import provider.DeferredProvider;
import source.SourceList;
import util.supplier.ValueSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DispatchThunksTest {
    private final Object[] heard = new Object[4];

    @Test
    public void eachKindReachesItsTarget() {
        g_2 w = new g_2("w");
        Activity act = new Activity();
        Runnable r = () -> { };
        new AdActionRunnable(w, null, act, 0).run();
        assertArrayEquals(new Object[]{"throw_", null, act}, w.lastCall);
        new BiddingTaskRunnable(0, w, act).run();
        assertArrayEquals(new Object[]{"break_", act}, w.lastCall);
        new DeferredCallRunnable(w, "k", r).run();
        assertArrayEquals(new Object[]{"const_", "k", r}, w.lastCall);
        new InitTaskRunnable(w, r, null, act, 0).run();
        assertArrayEquals(new Object[]{"else_", r, null, act}, w.lastCall);
        new ResponseTaskRunnable(w, null, act, 0).run();
        assertArrayEquals(new Object[]{"do_", null, act}, w.lastCall);
        new ShowErrorRunnable(w, null, act, 0).run();
        assertArrayEquals(new Object[]{"catch_", null, act}, w.lastCall);
        MaxAd ad = new MaxAd() { };
        new AdActionRunnable((MaxAdReviewListener) (id, a) -> { heard[0] = id; heard[1] = a; }, "c", ad, 1).run();
        assertArrayEquals(new Object[]{"c", ad, null, null}, heard);
        BiddingBaseManager bidding = new BiddingBaseManager();
        new BiddingTaskRunnable(1, bidding, "token").run();
        assertArrayEquals(new Object[]{"if__2", "token"}, bidding.lastCall);
        ShowOperationState show = new ShowOperationState();
        new ShowErrorRunnable(show, UnityAds.UnityAdsShowError.NOT_READY, "m", 1).run();
        assertArrayEquals(new Object[]{"new_", UnityAds.UnityAdsShowError.NOT_READY, "m"}, show.lastCall);
        com.applovin.impl.mediation.b_2 b = new com.applovin.impl.mediation.b_2();
        new CallbackRunnable(0, b, null).run();
        com.applovin.impl.mediation.c_2 c = new com.applovin.impl.mediation.c_2();
        new ProvideTaskRunnable(0, c, null).run();
        com.applovin.impl.sdk.utils.f_2 f = new com.applovin.impl.sdk.utils.f_2();
        new CallbackRunnable(1, f, r).run();
        assertEquals("do_do_do_", "" + b.lastCall[0] + c.lastCall[0] + f.lastCall[0]);
        DecoderCounters counters = new DecoderCounters();
        OutputListener.Dispatcher out = new OutputListener.Dispatcher(new OutputListener() {
            public void onStarted(DecoderCounters c) { heard[2] = c; }
            public void onStopped(DecoderCounters c) { heard[3] = c; }
        });
        new ProvideTaskRunnable(1, out, counters).run();
        new CallbackRunnable(2, out, counters).run();
        assertSame(heard[2], heard[3]);
        assertSame(counters, heard[3]);
    }

    @Test
    public void forwardsSourceEventsAndTakesOneSupplierOnce() {
        SourceList list = new SourceList(new SourceList.Listener() {
            public void onEvent(Integer i, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                heard[0] = i; heard[1] = id; heard[2] = data;
            }
            public void onError(Integer i, MediaPeriodId id, Exception e) { heard[0] = i; heard[3] = e; }
        });
        MediaPeriodId id = new MediaPeriodId(new Object());
        MediaLoadData data = new MediaLoadData(1);
        Exception e = new Exception();
        new InitTaskRunnable(list.new ForwardingListener(), Pair.create(2, id), null, data, 1).run();
        new ResponseTaskRunnable(list.new ForwardingListener(), Pair.create(3, id), e, 1).run();
        assertArrayEquals(new Object[]{3, id, data, e}, heard);
        DeferredProvider provider = new DeferredProvider(new provider.Deferred.Handler() { });
        ValueSupplier<String> supplier = () -> "v";
        new ProvideTaskRunnable(2, provider, supplier).run();
        assertEquals("v", provider.get());
        assertThrows(IllegalStateException.class, () -> new ProvideTaskRunnable(2, provider, supplier).run());
        assertEquals("a-b-c", LogMessageUtils.joinStrings(new StringBuilder("a-"), "b-", "c"));
    }
}
