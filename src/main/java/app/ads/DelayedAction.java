/*
 * Defers one of two actions to a later run: kind 0 notifies a LoadingDialog's listener unless the
 * dialog's activity is finishing, and any other kind reports Unity Ads initialization complete to
 * the target listener.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;

public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        // Kind 0 notifies a loading dialog's callback, any other kind reports Unity initialization
        switch(kind) {
            case 0:
                LoadingDialog dialog = (LoadingDialog) target;

                // No notice is sent for a screen that is already closing.
                if (!dialog.activity.isFinishing()) {
                    if (dialog.listener != null) {
                        dialog.listener.onFinish();
                    }
                }
                // Without this return the switch would fall into default and cast the dialog to
                // the Unity listener type, throwing ClassCastException.
                return;
            default:
                IUnityAdsInitializationListener listener = (IUnityAdsInitializationListener) target;
                listener.onInitializationComplete();
        }
    }

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
