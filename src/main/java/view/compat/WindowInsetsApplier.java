/*
 * Callback that receives a view with the insets offered to it and returns the insets to apply,
 * which may be null.
 */
package view.compat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsApplier {
    @Nullable
    WindowInsetsCompat onApplyWindowInsets(
            @NonNull View v, @NonNull
            WindowInsetsCompat insets
    );
}
