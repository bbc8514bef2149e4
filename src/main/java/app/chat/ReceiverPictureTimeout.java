/*
 * Posted by ChatAdapter six seconds after a received picture is bound. It shows the picture and
 * hides the loading progress on the holder it was given; as view changes, this must run on the UI
 * thread.
 */
package app.chat;

import android.view.View;

import app.chat.viewholder.ReceivedMessageViewHolder;

public final class ReceiverPictureTimeout implements Runnable {
    public final ReceivedMessageViewHolder holder;

    public ReceiverPictureTimeout(ReceivedMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.picImage.setVisibility(View.VISIBLE);
        this.holder.loadingProgress.setVisibility(View.GONE);
    }
}
