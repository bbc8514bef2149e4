/*
 * Read by ProbeTask through TncConfigManager.appInfo, which may stay null.
 */
package app.network.tnc;

import android.content.Context;
import android.location.Address;

import java.util.Map;

/**
 * 提供请求所需的应用参数、域名列表和位置信息
 */
public interface AppInfo {

    String getChannel();

    int getAppId();

    String getDevicePlatform();

    String getCustomInfo();

    int getVersionCode();

    /**
     * ProbeTask tries these in array order and treats a null or empty result as no domains.
     */
    String[] getDomains();

    void saveValues(Context context, Map<String, ?> values);

    String lookupValue(Context context, String key, String defaultValue);

    Address getAddress(Context context);
}
