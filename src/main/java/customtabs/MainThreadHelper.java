package customtabs;

import android.os.Handler;
import android.os.Looper;

import tabsservice.ICustomTabsCallback;

/**
 * Has no fields of its own; CustomTabsSession takes it as the callback.
 */
public final class MainThreadHelper extends ICustomTabsCallback.Stub {
    public MainThreadHelper() {
        new Handler(Looper.getMainLooper());
    }
}
