/*
 * Opens the home screen and finishes the splash activity, so that back does not return to the
 * splash.
 */
package ui.listeners;

import android.content.Context;
import android.content.Intent;

import com.mitarix.wukonggame.Activities.HomeActivity;
import com.mitarix.wukonggame.Activities.SplashActivity;

public final class SplashToHomeTask implements Runnable {

    public final SplashActivity activity;

    public SplashToHomeTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context applicationContext = activity.getApplicationContext();
        activity.startActivity(new Intent(applicationContext, HomeActivity.class));
        activity.finish();
    }

}
