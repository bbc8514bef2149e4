/*
 * Shows each button item as a rounded button labelled with its lowercased name in a RecyclerView
 * list. onCreateViewHolder inflates a row and adds that row's button to holders. onBindViewHolder
 * fills the row from items at the given position and attaches a click listener built from the
 * adapter, the holder, the position and the name. The adapter keeps the list passed to its
 * constructor, not a copy, so the rows show that list.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

import java.util.ArrayList;
import java.util.List;

public final class ButtonListAdapter extends RecyclerView.Adapter {
   public callbacks.ChatCallback selectionHelper;
   /**
    * Collects the button of every view holder this adapter creates, in creation order; nothing
    * shown here removes entries.
    */
   public final ArrayList<Button> holders = new ArrayList();
   public final Context context;
   public final List<listitems.ButtonItem> items;

   public ButtonListAdapter( Context context, ArrayList items) {
      this.context = context;
      this.items = items;
   }
   public final class ButtonViewHolder extends RecyclerView.ViewHolder {
      public final Button button;

      public ButtonViewHolder(LayoutInflater inflater,ViewGroup  parent) {
         super(inflater.inflate(R.layout.item_buttons_recycler, parent, false));
         button =itemView.findViewById(R.id.button_sender);
         holders.add(this.button);
      }
   }
   
   @Override
   public final void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") int position) {
      final ButtonViewHolder viewHolder = (ButtonViewHolder) holder;

      try {
         String value = items.get(position).name;
         Button button = viewHolder.button;
         button.setText(value.toLowerCase());
         // Each bind builds a new drawable, so no two buttons share one background; the eight
         // radii are x and y pairs for the four corners, each 30 px.
         GradientDrawable gradientDrawable = new GradientDrawable();
         gradientDrawable.setShape(GradientDrawable.RECTANGLE);
         gradientDrawable.setColor(this.context.getResources().getColor(R.color.color_gradient_1));
         gradientDrawable.setCornerRadii(new float[]{30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f});
         button.setBackground(gradientDrawable);
         button.setOnClickListener(new MessageClickListener(this, viewHolder, position, value));
      } catch (Exception ignored) {
      }


   }

   
   @Override
   public final int getItemCount() {
      return this.items.size();
   }
   @Override
   @NonNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return  new ButtonViewHolder(LayoutInflater.from(parent.getContext()), parent);
   }

}
