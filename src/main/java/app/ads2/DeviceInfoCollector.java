package app.ads2;

import android.os.Build;
import java.util.Locale;

/**
 * The device info the controller asks for: the base info, and the info of two providers that
 * become ready in their own time.
 */
public final class DeviceInfoCollector {
    public final ReadyFlag firstProvider = new ReadyFlag();
    public final ReadyFlag secondProvider = new ReadyFlag();
    /**
     * Volatile, so a provider's replacement object is seen whole; until then callers get an empty
     * object.
     */
    public volatile JsonWrapper firstInfo = new JsonWrapper();
    public volatile JsonWrapper secondInfo = new JsonWrapper();

    public final JsonWrapper collectInfo() {
        // A new object each call, so callers may add to it freely.
        JsonWrapper info = new JsonWrapper();
        JsonUtils.putString(info, "os_name", "android");
        JsonUtils.putString(info, "os_version", Build.VERSION.RELEASE);
        JsonUtils.putString(info, "device_brand", Build.MANUFACTURER);
        JsonUtils.putString(info, "device_model", Build.MODEL);
        JsonUtils.putString(info, "locale_language_code", Locale.getDefault().getLanguage());
        return info;
    }

    public final JsonWrapper firstProviderInfo() {
        return firstInfo;
    }

    public final JsonWrapper secondProviderInfo() {
        return secondInfo;
    }
}
