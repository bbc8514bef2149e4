package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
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

    @Test
    public void eachKindCallsTheAdapterWrapperOrUnity() {
        g_2 w = new g_2("w");
        Activity act = new Activity();
        Runnable done = () -> { };
        com.applovin.impl.mediation.b.a_2 ad = new com.applovin.impl.mediation.b.a_2();
        new AdActionRunnable(w, ad, act, 0).run();
        assertArrayEquals(new Object[]{"throw_", ad, act}, w.lastCall);
        new BiddingTaskRunnable(0, w, act).run();
        assertArrayEquals(new Object[]{"break_", act}, w.lastCall);
        new DeferredCallRunnable(w, "k", done).run();
        assertArrayEquals(new Object[]{"const_", "k", done}, w.lastCall);
        MaxAdapterInitializationParameters init = new MaxAdapterInitializationParameters() { };
        new InitTaskRunnable(w, done, init, act, 0).run();
        assertArrayEquals(new Object[]{"else_", done, init, act}, w.lastCall);
        MaxAdapterResponseParameters response = new MaxAdapterResponseParameters() { };
        new ResponseTaskRunnable(w, response, act, 0).run();
        assertArrayEquals(new Object[]{"do_", response, act}, w.lastCall);
        new ShowErrorRunnable(w, response, act, 0).run();
        assertArrayEquals(new Object[]{"catch_", response, act}, w.lastCall);
        Object[] review = new Object[2];
        MaxAd maxAd = new MaxAd() { };
        new AdActionRunnable((com.applovin.mediation.MaxAdReviewListener) (id, a) -> {
            review[0] = id;
            review[1] = a;
        }, "creative", maxAd, 1).run();
        assertArrayEquals(new Object[]{"creative", maxAd}, review);
        BiddingBaseManager bidding = new BiddingBaseManager();
        new BiddingTaskRunnable(1, bidding, "token").run();
        assertArrayEquals(new Object[]{"if__2", "token"}, bidding.lastCall);
        ShowOperationState show = new ShowOperationState();
        new ShowErrorRunnable(show, UnityAds.UnityAdsShowError.NOT_READY, "msg", 1).run();
        assertArrayEquals(new Object[]{"new_", UnityAds.UnityAdsShowError.NOT_READY, "msg"}, show.lastCall);
        com.applovin.impl.mediation.b.c_2 mediated = new com.applovin.impl.mediation.b.c_2();
        com.applovin.impl.mediation.b_2 b = new com.applovin.impl.mediation.b_2();
        new CallbackRunnable(0, b, mediated).run();
        assertArrayEquals(new Object[]{"do_", mediated}, b.lastCall);
        com.applovin.impl.mediation.c_2 c = new com.applovin.impl.mediation.c_2();
        new ProvideTaskRunnable(0, c, mediated).run();
        assertArrayEquals(new Object[]{"do_", mediated}, c.lastCall);
        com.applovin.impl.sdk.utils.f_2 f = new com.applovin.impl.sdk.utils.f_2();
        new CallbackRunnable(1, f, done).run();
        assertArrayEquals(new Object[]{"do_", done}, f.lastCall);
    }

    @Test
    public void forwardsOutputAndSourceEvents() {
        Object[] heard = new Object[5];
        OutputListener.Dispatcher out = new OutputListener.Dispatcher(new OutputListener() {
            public void onStarted(DecoderCounters c) { heard[0] = "started"; heard[1] = c; }
            public void onStopped(DecoderCounters c) { heard[0] = "stopped"; heard[1] = c; }
        });
        DecoderCounters counters = new DecoderCounters();
        new ProvideTaskRunnable(1, out, counters).run();
        assertArrayEquals(new Object[]{"started", counters, null, null, null}, heard);
        new CallbackRunnable(2, out, counters).run();
        assertEquals("stopped", heard[0]);
        SourceList list = new SourceList(new SourceList.Listener() {
            public void onEvent(Integer i, MediaSource.MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                heard[0] = i; heard[1] = id; heard[2] = info; heard[3] = data;
            }
            public void onError(Integer i, MediaSource.MediaPeriodId id, Exception e) {
                heard[0] = i; heard[1] = id; heard[4] = e;
            }
        });
        MediaSource.MediaPeriodId id = new MediaSource.MediaPeriodId(new Object());
        MediaLoadData data = new MediaLoadData(1);
        new InitTaskRunnable(list.new ForwardingListener(), Pair.create(2, id), null, data, 1).run();
        assertArrayEquals(new Object[]{2, id, null, data, null}, heard);
        Exception e = new Exception();
        new ResponseTaskRunnable(list.new ForwardingListener(), Pair.create(3, id), e, 1).run();
        assertArrayEquals(new Object[]{3, id, null, data, e}, heard);
    }

    @Test
    public void aDeferredProviderTakesOneSupplierOnce() {
        DeferredProvider provider = new DeferredProvider(new provider.Deferred.Handler() { });
        assertNull(provider.get());
        ValueSupplier<String> supplier = () -> "v";
        new ProvideTaskRunnable(2, provider, supplier).run();
        assertSame(supplier, provider.delegate);
        assertNull(provider.handler);
        assertEquals("v", provider.get());
        try {
            new ProvideTaskRunnable(2, provider, supplier).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("provide() can be called only once.", expected.getMessage());
        }
    }

    @Test
    public void joinsStringsAndLogsAdapterLines() {
        assertEquals("base/profile.png", LogMessageUtils.joinStrings(new StringBuilder(), "base", "/profile.png"));
        assertEquals("a-b-c", LogMessageUtils.joinStrings(new StringBuilder("a-"), "b-", "c"));
        Bundle bundle = new Bundle();
        LogMessageUtils.appendAndLog(new g_2("Nimbus"), new StringBuilder(), ": ", bundle,
                new com.applovin.impl.sdk.x_2(), "Tag");
        assertEquals("MediationAdapterWrapper{adapterTag=Nimbus}: " + bundle,
                org.robolectric.shadows.ShadowLog.getLogsForTag("Tag").get(0).msg);
    }
}
