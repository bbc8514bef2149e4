/*
 * Handles a click in the home privacy dialog by opening the privacy policy and then cancelling the
 * dialog if it exists.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomeDialogDismissListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openPrivacyPolicy(activity.getApplicationContext());
        Dialog privacyDialog = activity.privacyDialog;
        if (privacyDialog != null) {
            privacyDialog.cancel();
        }
    }
}
