package media;

import android.os.Bundle;

/**
 * A value kept in a Bundle; its Creator rebuilds it.
 */
public interface Bundleable {
    /**
     * Each creator must read the keys that its type writes.
     */
    interface Creator {
        Bundleable createFromBundle(Bundle bundle);
    }
}
