package customtabs;

import android.os.Handler;
import android.os.Looper;

import tabsservice.ComponentCallback;

/**
 * Has no fields of its own; ActionDescriptor takes it as the callback.
 */
public final class MainThreadHelper extends ComponentCallback.ComponentBase {
    public MainThreadHelper() {
        new Handler(Looper.getMainLooper());
    }
}
