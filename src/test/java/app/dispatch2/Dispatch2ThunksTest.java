/*
 * Robolectric tests for a second group of dispatch Runnables. One test checks that ActionRunnable
 * case 0 on an Ax either registers it with a CommandTimer for a ten-minute timeout, or, when the
 * start callback fails, records another call and registers nothing. The other runs numbered cases
 * of ActionRunnable, StaticCallRunnable and DelegateRunnable against recording targets and against
 * real Android objects. The recording targets share no common type and are read through a public
 * lastCall field.
 */
package app.dispatch2;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import androidx.work.impl.background.systemalarm.Ax;
import androidx.work.impl.model.WorkGenerationalId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dropdown.DropdownState;
import timer.CommandTimer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Dispatch2ThunksTest {

    /**
     * Builds an Ax whose dispatcher has a timer posting on the main looper and a start callback
     * that always returns the given flag, ignoring token and extras.
     */
    private static Ax handler(boolean started) {
        Ax ax = new Ax();
        // The test later looks up the listener with a new, equal-valued id, so this id has to
        // match by equals rather than by identity.
        ax.goto_ = new WorkGenerationalId("spec", 0);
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
        assertSame(ax, timer.listeners.get(new WorkGenerationalId("spec", 0)));
        // Nine minutes of main-looper time leave the timeout pending. The tenth minute fires it:
        // Ax is told onTimeLimitExceeded with the work id, and both timer maps empty.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertNull(ax.lastCall);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertArrayEquals(new Object[]{"onTimeLimitExceeded", new WorkGenerationalId("spec", 0)}, ax.lastCall);
        assertTrue(timer.timeoutRunnables.isEmpty() && timer.listeners.isEmpty());
        Ax notStarted = handler(false); // not started: cleaned up, no timer
        new ActionRunnable(notStarted, 0).run();
        // With the start callback returning false, the runnable records "new_" and registers
        // nothing with the timer.
        assertEquals("new_", notStarted.lastCall[0]);
        assertTrue(notStarted.this_.goto_.listeners.isEmpty());
    }

    @Test
    public void eachKindReachesItsTarget() {
        Object a = new com.applovin.exoplayer2.a.a_2(), b = new com.applovin.impl.adview.b_2(),
                e = new com.applovin.impl.sdk.e_2(), g = new com.applovin.impl.sdk.d.g_2(), x = new Ax(), y = new Ax(),
                m = new com.unity3d.services.ads.gmascar.managers.BiddingBaseManager(),
                p = new com.applovin.impl.adview.activity.b.g_2();
        // targets[i] is the object whose lastCall the i-th runnable must update; b appears twice
        // because two runnable types act on it.
        Object[] targets = {a, b, e, b, g, m, p, x, y};
        Runnable[] runs = {new ActionRunnable(a, 1), new ActionRunnable(b, 2), new ActionRunnable(e, 3),
                new StaticCallRunnable(b, 1), new StaticCallRunnable(g, 2), new StaticCallRunnable(m, 3),
                new DelegateRunnable(p, 1), new DelegateRunnable(x, 0), new StaticCallRunnable(y, 0)};
        String s = "";
        for (int i = 0; i < runs.length; i++) {
            runs[i].run();
            // Read reflectively because the targets are unrelated classes.
            s += lastCall(targets[i])[0] + " ";
        }
        assertEquals("break_ this_ do_ else_ do_ do_ goto_ for_ for_ ", s);
        DropdownState loader = new DropdownState(new AutoCompleteTextView(RuntimeEnvironment.getApplication()));
        // Both flags are set first, so the assertion shows that case 4 clears them.
        loader.popupShowing = loader.iconChecked = true;
        new ActionRunnable(loader, 4).run();
        assertFalse(loader.popupShowing || loader.iconChecked);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        // Case 2 on an editor holding a pending put must persist it, which reading the value back
        // from the preferences confirms.
        new DelegateRunnable(prefs.edit().putString("k", "v"), 2).run();
        assertEquals("v", prefs.getString("k", null));
    }

    /**
     * Any missing or unreadable public lastCall field becomes an AssertionError that fails the
     * test.
     */
    private static Object[] lastCall(Object target) {
        try {
            return (Object[]) target.getClass().getField("lastCall").get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
