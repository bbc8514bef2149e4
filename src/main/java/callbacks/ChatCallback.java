package callbacks;

import com.mitarix.wukonggame.Activities.ChatActivity;

/**
 * Gives the question buttons and the replies their chat screen.
 */
public final class ChatCallback {
    public final ChatActivity activity;

    public ChatCallback(ChatActivity activity) {
        // Keeps a strong reference to the activity for as long as this object lives.
        this.activity = activity;
    }
}
