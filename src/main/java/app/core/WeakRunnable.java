/*
 * Runnable that holds its target weakly and runs it only while the target is still reachable;
 * otherwise run does nothing.
 */
package app.core;

import com.vungle.warren.Gv;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable
{
    public final WeakReference<Runnable> target;

    public WeakRunnable(final Gv.fK runnable) {
        this.target = new WeakReference<Runnable>(runnable);
    }

    @Override
    public final void run() {
        final Runnable runnable = this.target.get();
        if (runnable != null) {
            runnable.run();
        }
    }
}
