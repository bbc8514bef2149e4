package view.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContentReceiver {
    /**
     * The payload is non-null. The result may be null.
     */
    @Nullable
    HostState onReceiveContent(@NonNull HostState payload);
}
