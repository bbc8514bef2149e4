/*
 * Decides the splash screen's next step after the connection check. When any ad network setting is
 * admob, an AdLoader is created with a SplashAdCallback that navigates once ads are ready.
 * Otherwise navigation is scheduled at once.
 */
package ui.listeners;

import com.mitarix.wukonggame.Activities.SplashActivity;

import app.adloader.AdLoader;
import connection.ConnectionCallback;
import app.startup.AppPreferences;

public final class SplashController implements ConnectionCallback {
    public final SplashActivity activity;

    public SplashController(SplashActivity activity) {
        this.activity = activity;
    }

    public void onConnectionChecked() {
        AppPreferences prefs = activity.configHelper;
        // Ads only need loading first when one of the networks is admob
        boolean shouldLoad = prefs.preferences.getString("BannerNetwork", "0").equalsIgnoreCase("admob")
                || prefs.preferences.getString("InterstitialNetwork", "0").equalsIgnoreCase("admob")
                || prefs.preferences.getString("RewardNetwork", "0").equalsIgnoreCase("admob");
        // Missing keys default to "0", which never equals admob, so unset networks skip the
        // loader.
        if (shouldLoad) {
            new AdLoader(activity).callback = new SplashAdCallback(activity);
        } else {
            SplashActivity.scheduleNavigation(activity);
        }
    }
}
