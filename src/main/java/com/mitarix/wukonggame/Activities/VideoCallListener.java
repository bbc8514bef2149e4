/*
 * Handles the chat screen's video button by building a VideoActivity intent and passing it to
 * AdManager's capped interstitial. VideoCallAdListener launches it when the ad closes.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;
import android.view.View;

public final class VideoCallListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public VideoCallListener(ChatActivity chat) {
        chatActivity=chat;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(chatActivity.getApplicationContext(), VideoActivity.class);
        chatActivity.adHelper.showInterstitialCapped(v, new VideoCallAdListener(this, intent));
    }
}
