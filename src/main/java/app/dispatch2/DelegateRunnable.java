/*
 * Runs one of four calls on target, chosen by taskType. Cases 0 and 1 and the default pass target
 * to static methods, and case 2 commits a SharedPreferences.Editor. The cast in each case fails if
 * target has a different type.
 */
package app.dispatch2;

import android.content.SharedPreferences;

import com.applovin.impl.adview.activity.b.g_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class DelegateRunnable implements Runnable {
    public final int taskType;

    public final Object target;

    public DelegateRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                androidx.work.impl.background.systemalarm.Ax.for_((androidx.work.impl.background.systemalarm.Ax) target);
                return;
            case 1:
                g_2.goto_((g_2) target);
                return;
            // commit writes synchronously on the thread running this and returns a boolean, which
            // is discarded here.
            case 2:
                ((SharedPreferences.Editor) target).commit();
                return;
            // Every taskType other than 0, 1 and 2 ends here, so target must then be an
            // IUnityAdsTokenListener.
            default:
                UnityAdsImplementation.do_((IUnityAdsTokenListener) target);
                return;
        }
    }
}
