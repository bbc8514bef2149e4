/*
 * Click handler for a time entry. It plays the press animation and, if the adapter has a listener,
 * builds an intent for TimeCountActivity carrying the chosen value under EXTRA_TIME. The intent is
 * not started here. It is handed to an AdClosedStartListener passed to the activity's capped
 * interstitial call.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;

import com.mitarix.wukonggame.Activities.TimeActivity;
import com.mitarix.wukonggame.Activities.TimeCountActivity;

import callbacks.TimeCallback;

import ui.listeners.AdClosedStartListener;

public final class TimeClickListener implements View.OnClickListener {
    public final TextListAdapter host;
    public final String timeValue;

    public TimeClickListener(TextListAdapter host, String timeValue) {
        this.host = host;
        this.timeValue = timeValue;
    }

    @Override
    public final void onClick(View v) {
        TextListAdapter host = this.host;
        AppUtils.animatePress(v);
        TimeCallback callback = host.listener;
        // With no listener set, only the press animation runs.
        if (callback != null) {
            TimeActivity activity = callback.activity;
            Intent intent = new Intent(activity.getApplicationContext(), TimeCountActivity.class);
            intent.putExtra("EXTRA_TIME", this.timeValue);
            // the countdown screen is started once the ad has been handled
            activity.adManager.showInterstitialCapped(v, new AdClosedStartListener(callback, intent));
        }
    }
}
