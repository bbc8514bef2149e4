/*
 * RecyclerView holder for an incoming chat message row. The constructor looks up each child view
 * once, when the holder is created: avatar, name, text, time, the picture with its container, and
 * the loading spinner. The view passed in must already be inflated. findViewById yields null for
 * any id that the layout lacks, and that null is stored as is.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

  public final CircleImageView profileImage;
  public final TextView nameText;
  public final TextView contentText;
  public final TextView timeText;
  public final ImageView picImage;
  public final RelativeLayout receiveLayout;
  public final RelativeLayout picLayout;
  public final ProgressBar loadingProgress;

  public ReceivedMessageViewHolder(View view) {
    super(view);
    profileImage = view.findViewById(R.id.profile_receive);
    nameText = view.findViewById(R.id.name_receive);
    contentText = view.findViewById(R.id.content_receive);
    timeText = view.findViewById(R.id.time_receive);
    picImage = view.findViewById(R.id.pic_receive);
    receiveLayout = view.findViewById(R.id.rel_receive);
    picLayout = view.findViewById(R.id.rel_pic_receive);
    loadingProgress = view.findViewById(R.id.pic_receive_loading);
  }
}
