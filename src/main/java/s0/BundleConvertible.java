package s0;

import android.os.Bundle;

/**
 * A value that is stored in a Bundle; its Factory rebuilds it.
 */
public interface BundleConvertible {
    interface Factory {
        BundleConvertible fromBundle_2(Bundle bundle);
    }
}
