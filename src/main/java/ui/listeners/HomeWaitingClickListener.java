/*
 * Animates the pressed view and opens the waiting-call screen with EXTRA_WAITING set to 0, leaving
 * home in the back stack.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;
import com.mitarix.wukonggame.Waiting.WaitingCall;

public final class HomeWaitingClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeWaitingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        Intent intent = new Intent(activity.getApplicationContext(), WaitingCall.class);
        intent.putExtra("EXTRA_WAITING", 0);
        activity.startActivity(intent);
    }
}
