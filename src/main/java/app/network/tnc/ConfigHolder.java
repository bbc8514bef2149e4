package app.network.tnc;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Holds the current host config of one app id and keeps the data it came from in that app's TNC
 * preferences, so another start or process reads the same config.
 */
public final class ConfigHolder {
    public final Context context;
    public final int appId;
    public volatile HostConfig config;

    public ConfigHolder(Context context, int appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * The new config is live at once; apply writes the preferences asynchronously, so they can lag
     * behind memory.
     */
    public final void handleConfigData(JSONObject data) {
        config = HostConfig.fromData(data);
        context.getSharedPreferences("ttnet_tnc_config" + appId, Context.MODE_PRIVATE).edit().putString("tnc_config_str", data.toString()).apply();
    }

    public final void loadLocalConfig() {
        // Each app id has its own preferences file: the prefix followed by the id.
        String stored = context.getSharedPreferences("ttnet_tnc_config" + appId, Context.MODE_PRIVATE).getString("tnc_config_str", null);
        // Nothing stored keeps the current config, which may still be null.
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            // Stored text that isn't valid JSON is ignored and the current config kept.
            config = HostConfig.fromData(new JSONObject(stored));
        } catch (Exception ignored) {
        }
    }

    public final void reloadConfig() {
        loadLocalConfig();
    }
}
