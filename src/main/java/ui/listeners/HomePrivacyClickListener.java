/*
 * Animates the pressed view and opens the privacy policy using the application context.
 */
package ui.listeners;

import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomePrivacyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomePrivacyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        AppUtils.openPrivacyPolicy(activity.getApplicationContext());
    }
}
