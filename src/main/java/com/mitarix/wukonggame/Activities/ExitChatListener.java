/*
 * Handles the exit dialog's yes button. It cancels the dialog, then asks AdManager for a capped
 * interstitial, and ExitAdListener opens HomeActivity and finishes the chat once the ad closes.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;
import android.view.View;

public final class ExitChatListener implements View.OnClickListener {

    public final ChatActivity chatActivity;

    public ExitChatListener(ChatActivity chatActivity) {
        this.chatActivity= chatActivity;
    }

    @Override
    public void onClick(View v) {
        if (chatActivity.confirmDialog !=null) chatActivity.confirmDialog.cancel();
        Intent intent=new Intent(chatActivity.getApplicationContext(), HomeActivity.class);
        chatActivity.adHelper.showInterstitialCapped(v, new ExitAdListener(this,intent));
    }
}
