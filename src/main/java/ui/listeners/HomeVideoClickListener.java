/*
 * Opens the video screen with EXTRA_INCOMING_VIDEO set to 0 once the camera permission check
 * passes; unlike the live button, home is not finished.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;
import com.mitarix.wukonggame.Activities.VideoActivity;

public final class HomeVideoClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeVideoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        // Request code 22 tells this request apart from the live button's 23.
        if (HomeActivity.requestCameraPermission(activity, 22)) {
            Intent intent = new Intent(activity.getApplicationContext(), VideoActivity.class);
            intent.putExtra("EXTRA_INCOMING_VIDEO", 0);
            activity.startActivity(intent);
        }
    }
}
