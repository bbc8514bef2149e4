/*
 * Finishes the chat's call button path: once the interstitial closes, it starts the stored intent
 * from the chat activity and then finishes the chat.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;

import app.callbacks.AdClosedCallback;

public final class WaitingCallAdListener implements AdClosedCallback {
    public final WaitingCallListener waitingListener;
    public final Intent intent;

    public WaitingCallAdListener(WaitingCallListener waitingCallListener, Intent intent) {

        waitingListener =waitingCallListener;
        this.intent =intent;
    }

    @Override
    public void onAdClosed() {
        waitingListener.chatActivity.startActivity(intent);
        waitingListener.chatActivity.finish();
    }
}
