package view.compat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface WindowInsetsApplier {
    /**
     * A null return is allowed. The view and insets are non-null.
     */
    @Nullable
    HostState onApplyWindowInsets(
            @NonNull View v, @NonNull
            HostState insets
    );
}
