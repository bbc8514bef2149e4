/*
 * Wraps a single Intent in a final field annotated as non-null.
 */
package customtabs;

import android.content.Intent;

import androidx.annotation.NonNull;

public final class IntentWrapper {
    @NonNull
    public final Intent intent;

    public IntentWrapper(@NonNull Intent intent) {
        this.intent = intent;
    }
}
