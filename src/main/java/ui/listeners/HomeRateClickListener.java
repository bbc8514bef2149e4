/*
 * Animates the pressed view and hands the application context to the app-rating helper.
 */
package ui.listeners;

import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomeRateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        AppUtils.rateApp(activity.getApplicationContext());
    }
}
