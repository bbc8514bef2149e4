package ui.listeners;

import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomeActionClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeActionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        AppUtils.openPrivacyPolicy(activity.getApplicationContext());
    }
}
