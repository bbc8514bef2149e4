/*
 * Runs from the dialog's delayed Handler post and moves to the activity's UI thread, where a
 * kind-0 DelayedAction notifies the dialog's listener.
 */
package app.ads;

import android.app.Activity;

public final class ShowDialogTask implements Runnable {
    public final Activity activity;
    public final LoadingDialog dialog;

    public ShowDialogTask(LoadingDialog loadingDialog, Activity activity) {
        this.dialog = loadingDialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        dialog.getClass();
        activity.runOnUiThread(new DelayedAction(dialog, 0));
    }
}
