/*
 * Handles the chat screen's call button by building a WaitingCall intent with EXTRA_WAITING set to
 * 0 and passing it to AdManager's capped interstitial. WaitingCallAdListener launches it when the
 * ad closes.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;
import android.view.View;

import com.mitarix.wukonggame.Waiting.WaitingCall;

public final class WaitingCallListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public WaitingCallListener(ChatActivity chat) {
        chatActivity=chat;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(chatActivity.getApplicationContext(), WaitingCall.class);
        intent.putExtra("EXTRA_WAITING", 0);
        chatActivity.adHelper.showInterstitialCapped(v, new WaitingCallAdListener(this, intent));
    }
}
