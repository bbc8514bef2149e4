/*
 * Holder for a time separator row. It inflates items_time itself without attaching it to the
 * parent, and keeps the row's single text view.
 */
package app.chat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

public final class TimeViewHolder extends RecyclerView.ViewHolder {

  public final TextView timeText;

  public TimeViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater.inflate(R.layout.items_time, parent, false));
    timeText = itemView.findViewById(R.id.timeText);
  }
}
