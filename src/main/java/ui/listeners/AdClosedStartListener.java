package ui.listeners;

import android.content.Intent;

import callbacks.TimeCallback;

import app.callbacks.AdClosedCallback;

public final class AdClosedStartListener implements AdClosedCallback {
    public final Intent intent;
    public final TimeCallback adListener;

    public AdClosedStartListener(TimeCallback adListener, Intent intent) {
        this.adListener = adListener;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        adListener.activity.startActivity(intent);
        adListener.activity.finish();
    }
}
