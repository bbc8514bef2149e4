package app.ads;

import android.app.Activity;

/**
 * Delayed step posted by LoadingDialog; hands the dialog to the UI thread after the delay.
 */
public final class ShowDialogTask implements Runnable {
    public final Activity activity;
    public final LoadingDialog dialog;

    public ShowDialogTask(LoadingDialog loadingDialog, Activity activity) {
        this.dialog = loadingDialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoadingDialog loadingDialog = this.dialog;
        Activity activity = this.activity;
        // Acts as a null check: throws NullPointerException if the dialog is null.
        loadingDialog.getClass();
        // Runs on the UI thread because dialog work must happen there.
        activity.runOnUiThread(new DelayedAction(loadingDialog, 0));
    }
}
