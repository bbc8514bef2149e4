package app.ads2;

import android.app.Dialog;

public final class DialogDismisser implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        SdkController manager = AdController.getController();
        if (manager.dialogs == null) {
            manager.dialogs = new DialogHolder();
        }
        DialogHolder dialogHolder = manager.dialogs;
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
            dialogHolder.dialog = null;
        }
    }
}
