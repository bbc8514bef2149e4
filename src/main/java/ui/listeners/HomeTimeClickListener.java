/*
 * Animates the pressed view and opens the time screen with no extras, keeping home in the back
 * stack.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;
import com.mitarix.wukonggame.Activities.TimeActivity;

public final class HomeTimeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeTimeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        activity.startActivity(new Intent(activity.getApplicationContext(), TimeActivity.class));
    }
}
