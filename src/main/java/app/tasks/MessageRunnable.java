/*
 * Adds one scripted viewer comment to the live chat, plays the ring and scrolls to the newest row.
 */
package app.tasks;

import com.mitarix.wukonggame.Activities.ActivityLive;

import java.util.List;

import app.startup.AppUtils;
import models.ChatMessage;

/**
 * Posts live comment number position into the live chat, rings, and scrolls to it.
 */
public final class MessageRunnable implements Runnable {
    public final int position;
    public final ActivityLive activity;
    /**
     * Comment strings; position must be a valid index into this list.
     */
    public final List messages;

    public MessageRunnable(int position, ActivityLive activity, List messages, int kind) {
        this.position = position;
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void run() {
        ChatMessage message = new ChatMessage((String) messages.get(position), 2, AppUtils.getProfilePicturePath());
        // Viewers are numbered from 1, e.g. position 0 shows as Viewer 1.
        message.senderName = "Viewer " + (position + 1);
        activity.chatAdapter.addItem(message);
        activity.ringPlayer.play();
        // The last row is the one just added.
        activity.liveRecycler.smoothScrollToPosition(activity.chatAdapter.getItemCount() - 1);
    }
}
