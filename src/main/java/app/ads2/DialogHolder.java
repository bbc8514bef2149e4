package app.ads2;

import android.app.AlertDialog;
import android.app.Dialog;

/**
 * The SDK's alert: the one showing, and one queued while no activity was resumed.
 */
public final class DialogHolder {
    public Dialog dialog;
    public AlertDialog.Builder pending;

    public final void show(AlertDialog.Builder builder) {
        // Keeps the dialog just shown, replacing any earlier one without dismissing it.
        dialog = builder.show();
    }
}
