/*
 * Resets a chat screen on click. It switches the view, zeroes the sent-question count and empties
 * the chat and question lists. It then shows the loading layout for one second before rebuilding
 * the lists, requests a capped interstitial and closes any open reply dialog.
 */
package ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.chat.ButtonListAdapter;
import app.chat.ChatAdapter;
import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.R;

public final class ChatClearClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatClearClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.switchView(activity, false);
        // sentQuestionCount is static, so this reset applies across ChatActivity instances.
        ChatActivity.sentQuestionCount = 0;

        // Clear data safely
        ChatAdapter chatAdapter = activity.chatAdapter;
        // Each adapter is cleared in its own try block, so a failure in the chat list still lets
        // the question list be cleared.
        try {
            chatAdapter.items.clear();
            Handler handler = chatAdapter.handler;
            // Dropping pending posts on the adapter's handler keeps queued messages from landing
            // in the list that was just cleared.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButtonListAdapter questionAdapter = activity.questionAdapter;
        try {
            questionAdapter.items.clear();
            questionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset UI
        activity.messageHandler.removeCallbacksAndMessages(null);
        activity.typingText.setText(activity.getString(R.string.chat_online));
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.chatList.setVisibility(View.GONE);

        // After 1000 ms the lists are rebuilt and the chat list takes the place of the loading
        // layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.setupRecyclerViews();
                activity.loadingLayout.setVisibility(View.GONE);
                activity.chatList.setVisibility(View.VISIBLE);
            }
        }, 1000L);

        // The close callback does nothing, so no later step waits on the ad.
        activity.adHelper.showInterstitialCapped(null, new ChatEmptyAdListener());
        Dialog replyDialog = activity.replyDialog;
        if (replyDialog != null) {
            replyDialog.cancel();
        }
    }
}
