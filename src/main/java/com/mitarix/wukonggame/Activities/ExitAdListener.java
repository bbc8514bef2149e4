/*
 * Ends the chat's exit path: when the interstitial closes, it starts the stored intent from the
 * chat activity and finishes the chat, so it is not left behind.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;

import app.callbacks.AdClosedCallback;

public final class ExitAdListener implements AdClosedCallback {
    public final ExitChatListener exitListener;
    public final Intent intent;

    public ExitAdListener(ExitChatListener exitChatListener, Intent intent) {
        this.exitListener = exitChatListener;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        exitListener.chatActivity.startActivity(intent);
        exitListener.chatActivity.finish();

    }
}
