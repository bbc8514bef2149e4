/*
 * Lists video items as thumbnail tiles. Each bind loads the item's thumbnail URL into the row's
 * preview image with Glide and sets a click listener that holds the adapter and the item's video
 * URL. All rows share one view type, so any VideoViewHolder can be recycled for any position.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewholder.VideoViewHolder;
import ui.listeners.VideoActivityHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public VideoActivityHolder selectionHelper;
   public final List<models.VideoItem> items;

   public ImageListAdapter( Context context, ArrayList items) {
      this.context = context;
      this.items = items;
   }

   
   @Override
   @SuppressLint({"SetTextI18n", "RecyclerView"})
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      final VideoViewHolder viewHolder = (VideoViewHolder) holder;
      String itemUrl = this.items.get(position).thumbnailUrl;
      String videoUrl = this.items.get(position).videoUrl;

      // DiskCacheStrategy.ALL keeps both the downloaded image and the center-cropped result on
      // disk, so a row that scrolls back into view can be rebound from the cache.
      Glide.with(context)
              .load(itemUrl)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .centerCrop()
              .into(viewHolder.previewImage);
      // A new listener is attached on every bind, so a recycled row never keeps the previous
      // item's video.
      viewHolder.itemView.setOnClickListener(new VideoCallClickListener(this, videoUrl));
   }

   
   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   
   /**
    * Returning 0 for every position tells RecyclerView that the list has a single view type.
    */
   @Override
   public final int getItemViewType(int position) {
      return 0;
   }

   
   @Override
   @NonNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new VideoViewHolder(LayoutInflater.from(parent.getContext()),parent);
   }


}
