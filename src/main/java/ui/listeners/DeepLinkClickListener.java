/*
 * Opens the deep link saved in preferences under "deepLink" when clicked, and does nothing if none
 * is stored.
 */
package ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.startup.AppPreferences;
import com.mitarix.wukonggame.Activities.UpdateActivity;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final AppPreferences prefs;
    public final UpdateActivity activity;

    public DeepLinkClickListener(UpdateActivity activity, AppPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        // An empty or missing value skips the click entirely.
        if (!prefs.preferences.getString("deepLink", "").isEmpty()) {
            String deepLink = prefs.preferences.getString("deepLink", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // The link starts in a new, cleared task rather than on top of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The view intent is started only when some activity can handle it; otherwise a short
            // toast is shown, so an unhandled link does not end in ActivityNotFoundException.
            if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
