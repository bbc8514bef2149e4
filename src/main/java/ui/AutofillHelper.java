package ui;

import android.view.View;

public final class AutofillHelper {
    public static void setImportance(int n, View clazz) {
        // View.setImportantForAutofill exists only from API level 26, so callers need that level.
        clazz.setImportantForAutofill(n);
    }
}
