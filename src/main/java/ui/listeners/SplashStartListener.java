/*
 * Retries the splash start. It shows the loading view, hides the try-again view and starts a new
 * connection check whose result goes to a SplashController.
 */
package ui.listeners;

import android.view.View;

import app.startup.ConnectionHelper;
import com.mitarix.wukonggame.Activities.SplashActivity;

public final class SplashStartListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashStartListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.tryAgainView.setVisibility(View.GONE);
        ConnectionHelper connectionHelper = new ConnectionHelper(activity);
        connectionHelper.callback = new SplashController(activity);
    }
}
