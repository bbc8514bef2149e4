package app.dispatch2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import androidx.work.impl.background.systemalarm.Ax;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dropdown.ModelLoader;
import timer.CommandTimer;
import work.WorkId;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Dispatch2ThunksTest {

    private static Ax handler(boolean started) {
        Ax ax = new Ax();
        ax.goto_ = new WorkId("spec", 0);
        ax.this_ = new Ax.Dispatcher();
        ax.this_.goto_ = new CommandTimer(new CommandTimer.Scheduler(new Handler(Looper.getMainLooper())));
        ax.this_.this_ = (token, extras) -> started;
        return ax;
    }

    @Test
    public void delayMetStartsTheWorkWithATenMinuteTimeout() {
        Ax ax = handler(true);
        CommandTimer timer = ax.this_.goto_;
        new ActionRunnable(ax, 0).run();
        assertEquals(1, ax.class_);
        assertSame(ax, timer.listeners.get(new WorkId("spec", 0)));
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertNull(ax.lastCall);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertArrayEquals(new Object[]{"onTimeLimitExceeded", new WorkId("spec", 0)}, ax.lastCall);
        assertTrue(timer.timeoutRunnables.isEmpty() && timer.listeners.isEmpty());
        // Started once only: a second run arms nothing.
        new ActionRunnable(ax, 0).run();
        assertTrue(timer.listeners.isEmpty());
        // Work the processor did not start is cleaned up, with no timer.
        Ax notStarted = handler(false);
        new ActionRunnable(notStarted, 0).run();
        assertArrayEquals(new Object[]{"new_"}, notStarted.lastCall);
        assertTrue(notStarted.this_.goto_.listeners.isEmpty());
    }

    @Test
    public void eachKindReachesItsTarget() {
        com.applovin.exoplayer2.a.a_2 collector = new com.applovin.exoplayer2.a.a_2();
        new ActionRunnable(collector, 1).run();
        com.applovin.impl.adview.b_2 adView = new com.applovin.impl.adview.b_2();
        new ActionRunnable(adView, 2).run();
        com.applovin.impl.sdk.e_2 sdk = new com.applovin.impl.sdk.e_2();
        new ActionRunnable(sdk, 3).run();
        assertEquals("break_this_do_", "" + collector.lastCall[0] + adView.lastCall[0] + sdk.lastCall[0]);
        new StaticCallRunnable(adView, 1).run();
        com.applovin.impl.sdk.d.g_2 g = new com.applovin.impl.sdk.d.g_2();
        new StaticCallRunnable(g, 2).run();
        BiddingBaseManager bidding = new BiddingBaseManager();
        new StaticCallRunnable(bidding, 3).run();
        com.applovin.impl.adview.activity.b.g_2 presenter = new com.applovin.impl.adview.activity.b.g_2();
        new DelegateRunnable(presenter, 1).run();
        assertEquals("else_do_do_goto_", "" + adView.lastCall[0] + g.lastCall[0] + bidding.lastCall[0] + presenter.lastCall[0]);
        Ax ax = new Ax();
        new DelegateRunnable(ax, 0).run();
        assertEquals("for_", ax.lastCall[0]);
        ax.lastCall = null;
        new StaticCallRunnable(ax, 0).run();
        assertEquals("for_", ax.lastCall[0]);
        ModelLoader loader = new ModelLoader(new AutoCompleteTextView(RuntimeEnvironment.getApplication()));
        loader.popupShowing = loader.iconChecked = true;
        new ActionRunnable(loader, 4).run();
        assertFalse(loader.popupShowing || loader.iconChecked);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE);
        new DelegateRunnable(prefs.edit().putString("k", "v"), 2).run();
        assertEquals("v", prefs.getString("k", null));
        String[] token = {"unset"};
        new DelegateRunnable((IUnityAdsTokenListener) t -> token[0] = t, 3).run();
        assertNull(token[0]);
    }
}
