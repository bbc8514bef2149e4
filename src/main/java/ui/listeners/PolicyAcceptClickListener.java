/*
 * Records that the privacy policy was accepted, loads the banner ad and closes the privacy dialog.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.mitarix.wukonggame.Activities.HomeActivity;

public final class PolicyAcceptClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PolicyAcceptClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.editor;
        editor.putBoolean("AcceptPolicy", true);
        // apply writes the flag to disk asynchronously; the banner load that follows does not wait
        // for the write.
        editor.apply();
        activity.adHelper.loadBanner();
        Dialog privacyDialog = activity.privacyDialog;
        if (privacyDialog != null) {
            privacyDialog.cancel();
        }
    }
}
