package ui.listeners;

import android.content.Intent;

import com.mitarix.wukonggame.Activities.TimeActivity;

import app.callbacks.AdClosedCallback;

public final class AdClosedStartListener implements AdClosedCallback {
    public final Intent intent;
    public final TimeActivity.AdCallback adListener;

    public AdClosedStartListener(TimeActivity.AdCallback adListener, Intent intent) {
        this.adListener = adListener;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        adListener.timeActivity.startActivity(intent);
        adListener.timeActivity.finish();
    }
}
