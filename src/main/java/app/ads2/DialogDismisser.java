/*
 * Dismisses the controller's current dialog, if there is one, and clears the stored reference.
 */
package app.ads2;

import android.app.Dialog;

public final class DialogDismisser implements Runnable {
    @Override
    public final void run() {
        SdkController controller = AdController.getController();
        // Creates the holder on first use, so the field is non-null after this runs.
        if (controller.dialogs == null) {
            controller.dialogs = new DialogHolder();
        }
        DialogHolder dialogHolder = controller.dialogs;
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
            dialogHolder.dialog = null;
        }
    }
}
