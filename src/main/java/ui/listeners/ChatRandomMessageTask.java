/*
 * Adds one reply to the chat. It picks a random entry from the reply message list, adds it as a
 * type-2 message with the profile picture path, then refreshes the chat.
 */
package ui.listeners;

import app.chat.ChatAdapter;
import models.ChatMessage;
import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.ChatActivity;

import java.util.Random;

public final class ChatRandomMessageTask implements Runnable {
    public final ChatActivity activity;

    public ChatRandomMessageTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChatAdapter chatAdapter = activity.chatAdapter;
        String message;
        // If the reply list is empty, nextInt(0) throws, and the fixed fallback text is used
        // instead.
        try {
            Random random = new Random();
            int index = random.nextInt(AppUtils.getReplyMessages().size());
            message = (String) AppUtils.getReplyMessages().get(index);
        } catch (Exception e) {
            message = "I love it, it amazing";
            e.printStackTrace();
        }
        String profilePath = AppUtils.getProfilePicturePath();
        chatAdapter.addItem(new ChatMessage(message, 2, profilePath));
        activity.refreshChat();
    }
}
