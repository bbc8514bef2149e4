/*
 * Holds the child views of an outgoing chat message row, found once in the constructor from an
 * already inflated view. Unlike the received row, it has no avatar or name view. Its text, time,
 * picture, both containers and the picture loading spinner use the _sent ids.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

public final class SentMessageViewHolder extends RecyclerView.ViewHolder {

  public final TextView contentText;
  public final ImageView picImage;
  public final TextView timeText;
  public final RelativeLayout sentLayout;
  public final RelativeLayout picLayout;
  public final ProgressBar loadingProgress;

  public SentMessageViewHolder(View view) {
    super(view);
    contentText = view.findViewById(R.id.content_sent);
    picImage = view.findViewById(R.id.pic_sent);
    timeText = view.findViewById(R.id.time_sent);
    sentLayout = view.findViewById(R.id.rel_sent);
    picLayout = view.findViewById(R.id.rel_pic_sent);
    loadingProgress = view.findViewById(R.id.pic_sent_loading);
  }
}
