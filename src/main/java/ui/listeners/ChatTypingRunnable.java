/*
 * When run, replaces the chat activity's status text with the typing string from resources.
 */
package ui.listeners;

import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.R;

public final class ChatTypingRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatTypingRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.typingText.setText(activity.getString(R.string.chat_typing));
    }
}
