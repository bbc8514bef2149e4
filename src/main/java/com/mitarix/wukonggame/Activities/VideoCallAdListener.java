/*
 * Finishes the chat's video button path: after the interstitial closes, it starts the stored
 * intent from the chat activity and finishes the chat.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;

import app.callbacks.AdClosedCallback;

public final class VideoCallAdListener implements AdClosedCallback {
    public final VideoCallListener videoListener;
    public final Intent intent;
    public VideoCallAdListener(VideoCallListener videoCallListener, Intent intent) {

        videoListener =videoCallListener;
        this.intent =intent;
    }

    @Override
    public void onAdClosed() {
        videoListener.chatActivity.startActivity(intent);
        videoListener.chatActivity.finish();
    }
}
