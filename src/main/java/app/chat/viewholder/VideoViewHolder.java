/*
 * Holder for a video row. It inflates items_video using the parent's layout params but does not
 * attach it, since RecyclerView attaches rows itself. It keeps the preview image.
 */
package app.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

  public final ImageView previewImage;

  public VideoViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater.inflate(R.layout.items_video, parent, false));
    previewImage = itemView.findViewById(R.id.videoPreview);
  }
}
