/*
 * Opens the live screen from home once the camera permission check passes, and finishes home so
 * that back does not return to it.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.ActivityLive;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomeLiveClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeLiveClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        // Request code 23 identifies this permission request; when the check returns false,
        // nothing starts here.
        if (HomeActivity.requestCameraPermission(activity, 23)) {
            Intent intent = new Intent(activity.getApplicationContext(), ActivityLive.class);
            intent.putExtra("EXTRA_WAITING", 0);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
