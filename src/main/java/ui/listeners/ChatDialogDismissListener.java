/*
 * Closes the chat activity's reply dialog on click; the null check covers the case where no reply
 * dialog has been created.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mitarix.wukonggame.Activities.ChatActivity;

public final class ChatDialogDismissListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatDialogDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog replyDialog = activity.replyDialog;
        if (replyDialog != null) {
            replyDialog.cancel();
        }
    }
}
