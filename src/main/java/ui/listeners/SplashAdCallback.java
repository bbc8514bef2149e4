package ui.listeners;

import com.mitarix.wukonggame.Activities.SplashActivity;

import app.adloader.AdLoadCallback;

/**
 * Assigned to an AdLoader during splash: once AdMob has started, the splash goes on to home.
 */
public final class SplashAdCallback implements AdLoadCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsReady() {
        SplashActivity.scheduleNavigation(activity);
    }
}
