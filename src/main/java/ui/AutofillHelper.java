/*
 * Sets a view's autofill importance to the given mode. View.setImportantForAutofill exists from
 * API level 26.
 */
package ui;

import android.view.View;

public final class AutofillHelper {
    public static void setImportance(int mode, View view) {
        view.setImportantForAutofill(mode);
    }
}
