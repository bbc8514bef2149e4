/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk.model;

import org.json.JSONObject;

public class NetworkSettings {
    private final String providerInstanceName;
    private final JSONObject rewardedVideoSettings;

    public NetworkSettings(String providerInstanceName, JSONObject rewardedVideoSettings) {
        this.providerInstanceName = providerInstanceName;
        this.rewardedVideoSettings = rewardedVideoSettings;
    }

    public String getProviderInstanceName() {
        return providerInstanceName;
    }

    public JSONObject getRewardedVideoSettings() {
        return rewardedVideoSettings;
    }
}
