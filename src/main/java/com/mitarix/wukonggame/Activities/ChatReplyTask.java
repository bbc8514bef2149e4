/*
 * Runnable that adds one reply to the chat held by the callback's activity, based on the message
 * stored at itemIndex in MessageStore. A stored text of "robotPhoto" posts either the activity's
 * random image path or, when that path equals "0", a random line from AppUtils.messages. Any other
 * stored text is posted back unchanged. Each branch adds exactly one item to the activity's
 * chatAdapter and then calls refreshChat.
 */
package com.mitarix.wukonggame.Activities;

import app.chat.ChatAdapter;
import app.startup.AppUtils;

import callbacks.ChatCallback;

import models.ChatMessage;

import java.util.Random;

import storage.MessageStore;

public final class ChatReplyTask implements Runnable {
    public final ChatCallback owner;
    public final int itemIndex;

    @Override
    public final void run() {
        ChatCallback chatCallback = this.owner;
        // itemIndex must be valid in MessageStore, or this throws.
        String storedMessageText = MessageStore.getMessages(chatCallback.activity.getApplicationContext()).get(itemIndex).text;
        if (storedMessageText.equals("robotPhoto")) {
            if (!chatCallback.activity.randomImagePath().equals("0")) {
                ChatAdapter chatAdapter = chatCallback.activity.chatAdapter;
                String randomImagePath = chatCallback.activity.randomImagePath();
                String profilePicturePath = AppUtils.getProfilePicturePath();
                // The four-argument ChatMessage carries the image path in the place where the text
                // branches pass message text.
                chatAdapter.addItem(new ChatMessage(randomImagePath, 2, profilePicturePath, 0));
                chatCallback.activity.refreshChat();
                return;
            }
            String randomMessageText;
            ChatAdapter chatAdapter2 = chatCallback.activity.chatAdapter;
            try {
                Random randomIndexGenerator = new Random();
                String[] availableMessages = AppUtils.messages;
                // nextInt(length) gives an index from 0 to length - 1, so with 5 messages any of
                // indexes 0 to 4 can be picked.
                randomMessageText = availableMessages[randomIndexGenerator.nextInt(availableMessages.length)];
            } catch (Exception exceptionObj) {
                // If picking fails for any reason, the first message is used instead.
                randomMessageText = AppUtils.messages[0];
            }
            String robotAvatarPath = AppUtils.getProfilePicturePath();
            chatAdapter2.addItem(new ChatMessage(randomMessageText, 2, robotAvatarPath));
            chatCallback.activity.refreshChat();
            return;
        }
        // Text other than "robotPhoto" is echoed as the reply with the same profile picture.
        ChatAdapter chatAdapter = chatCallback.activity.chatAdapter;
        String profilePicturePath = AppUtils.getProfilePicturePath();
        chatAdapter.addItem(new ChatMessage(storedMessageText, 2, profilePicturePath));
        chatCallback.activity.refreshChat();
    }

    /**
     * Keeps the callback whose activity receives the reply and the MessageStore index to read once
     * the task runs.
     */
    public ChatReplyTask(ChatCallback callback, int itemIndex) {

        this.owner = callback;

        this.itemIndex = itemIndex;

    }
}
