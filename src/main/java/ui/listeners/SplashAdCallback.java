package ui.listeners;

import com.mitarix.wukonggame.Activities.SplashActivity;

import app.adloader.AdLoadCallback;

/**
 * Assigned to an AdLoader during splash. It declares no methods of its own.
 */
public final class SplashAdCallback implements AdLoadCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
