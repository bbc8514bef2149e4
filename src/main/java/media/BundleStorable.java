package media;

import android.os.Bundle;

/**
 * A value kept in a Bundle; its Creator rebuilds it from the Bundle's keys.
 */
public interface BundleStorable {
    /**
     * A creator reads back the keys that were saved, so saved keys must not change.
     */
    interface Creator {
        BundleStorable fromBundle(Bundle bundle);
    }
}
