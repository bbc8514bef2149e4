/*
 * Shows time items as text rows. Each bind writes the item's name into the row's timeText and
 * attaches a new click listener built from this adapter and that name, which replaces any listener
 * left from a recycled row. Only one view type exists, so any TimeViewHolder can serve any
 * position.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewholder.TimeViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public callbacks.TimeCallback listener;
    public final List<models.TimeItem> items;

    
    /**
     * Keeps a reference to the given list itself, so later changes to that list appear once
     * RecyclerView is notified of them.
     */
    public TextListAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    
    @Override
    @SuppressLint({"SetTextI18n", "RecyclerView"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TimeViewHolder viewHolder = (TimeViewHolder) holder;
        String value = this.items.get(position).name;
        viewHolder.timeText.setText(value);
        viewHolder.itemView.setOnClickListener(new TimeClickListener(this, value));
    }

    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }
}
