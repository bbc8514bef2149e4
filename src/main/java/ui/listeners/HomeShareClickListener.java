/*
 * Shares a plain-text invitation through any app that accepts ACTION_SEND. The store link in the
 * message is built from the package name.
 */
package ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomeShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        // The application context starts the intent, which is why FLAG_ACTIVITY_NEW_TASK is set
        // below; starting an activity from a non-activity context requires that flag.
        Context context = activity.getApplicationContext();
        String message = "Prank your friends now :\nInstall from Google play store : " +
                "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // When no app resolves the intent, a toast is shown instead of starting it.
        if (AppUtils.isIntentResolvable(context, sendIntent)) {
            context.startActivity(sendIntent);
        } else {
            Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
        }
    }
}
