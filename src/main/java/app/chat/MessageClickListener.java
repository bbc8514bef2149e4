/*
 * Handles a tap on one suggested-message button. It hides the button and sends its text into the
 * chat. It then schedules a ChatTypingRunnable after 800 ms and a ChatReplyTask for this position
 * after 3000 ms on the activity's handler. It also counts sent questions in ChatActivity's static
 * counter and switches the view when that count equals the number of stored messages.
 */
package app.chat;

import android.os.Handler;
import android.view.View;

import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.Activities.ChatReplyTask;

import callbacks.ChatCallback;
import storage.MessageStore;

import ui.listeners.ChatTypingRunnable;

public final class MessageClickListener implements View.OnClickListener {

    public final ButtonListAdapter chatHost;
    public final ButtonListAdapter.ButtonViewHolder bubbleView;
    public final int position;
    public final String messageText;


    public MessageClickListener(ButtonListAdapter chatHost, ButtonListAdapter.ButtonViewHolder bubbleView, int position, String messageText) {
        this.chatHost = chatHost;
        this.bubbleView = bubbleView;
        this.position = position;
        this.messageText = messageText;
    }

    @Override
    public final void onClick(View v) {
        ButtonListAdapter adapter = this.chatHost;
        // Without a selectionHelper the tap does nothing at all. The counter is raised before the
        // size check below, so the tap on the last button is already counted.
        if (adapter.selectionHelper != null) {
            this.bubbleView.button.setVisibility(View.GONE);
            ChatCallback callback = adapter.selectionHelper;
            // The counter is static; ChatActivity.onCreate and the reset set it back to zero.
            ChatActivity.sentQuestionCount++;
            String message = this.messageText;
            ChatActivity activity = callback.activity;
            activity.sendMessage(message);
            Handler messageHandler = activity.messageHandler;
            messageHandler.postDelayed(new ChatTypingRunnable(activity), 800L);
            ChatReplyTask replyTask = new ChatReplyTask(callback, position);
            messageHandler.postDelayed(replyTask, 3000);
            // switch the view once every stored message has been sent
            if (MessageStore.getMessages(activity.getApplicationContext()).size() == ChatActivity.sentQuestionCount) {
                ChatActivity.switchView(activity, true);
            }
        }
    }
}
