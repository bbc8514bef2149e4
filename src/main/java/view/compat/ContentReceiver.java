/*
 * Callback that takes a non-null content payload and returns a ContentInfoCompat, which may be
 * null.
 */
package view.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;

public interface ContentReceiver {
    @Nullable
    ContentInfoCompat onReceiveContent(@NonNull ContentInfoCompat payload);
}
