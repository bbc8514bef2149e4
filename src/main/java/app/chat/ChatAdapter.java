/*
 * RecyclerView adapter for a chat list of ChatMessage items, where an item type of 1 means a sent
 * bubble and any other value a received one. Binding fills either text or a picture, gives the
 * bubble a rounded colored background and shows the current clock time. Text bubbles bounce when
 * their position is higher than any animated before. Picture bubbles show a progress view until a
 * runnable posted six seconds later reveals the image, and tapping an image opens a full-screen
 * viewer dialog. Items are only appended through addItem, which refreshes the whole list.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewholder.ReceivedMessageViewHolder;
import app.chat.viewholder.SentMessageViewHolder;
import app.startup.AppUtils;

import com.bumptech.glide.Glide;
import com.mitarix.wukonggame.R;

import models.ChatMessage;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the dialog last built by showImageDialog so its close button can dismiss it; each call
     * replaces it.
     */
    public AlertDialog dialog;
    public final ArrayList items;
    /**
     * Set only by the two-argument constructor; when true, received messages show the sender name.
     */
    public boolean showHeader;
    public final Activity activity;
    /**
     * Created only by the one-argument constructor. Under the two-argument form it stays null, so
     * posting the picture timeouts throws and the catch blocks in onBindViewHolder reveal the
     * image at once.
     */
    public Handler handler;
    /**
     * Highest position that has played the bounce. Starting at -1 lets position 0 animate, and
     * because only higher positions animate, scrolling back does not replay it.
     */
    public int lastAnimatedPosition = -1;

    public ChatAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList();
        this.handler = new Handler();
    }

    /**
     * Turns on sender names and creates no Handler, see handler.
     */
    public ChatAdapter(Activity activity, int variant) {
        this.activity = activity;
        this.showHeader = true;
        this.items = new ArrayList();
    }

    /**
     * Builds a full-screen dialog that back presses and outside taps cannot cancel, so the close
     * button wired after show() is what dismisses it.
     */
    public static void showImageDialog(ChatAdapter chatAdapter, String imagePath, boolean isSent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(chatAdapter.activity, R.style.FullView);
        View dialogView = chatAdapter.activity.getLayoutInflater().inflate(R.layout.dialog_viewer, null);
        builder.setView(dialogView).setCancelable(false);
        chatAdapter.dialog = builder.create();
        ImageView imageView = dialogView.findViewById(R.id.viewer);
        // The path is loaded once as given, then again below: sent images keep it, received ones
        // get AppUtils.assetBasePath prefixed. Glide's later request into the same view replaces
        // the first one.
        Glide.with(chatAdapter.activity.getApplicationContext()).load(imagePath).into(imageView);
        if (isSent) {
            if (imagePath != null) {
                Glide.with(chatAdapter.activity.getApplicationContext()).load(imagePath).into(imageView);
            }
        } else if (imagePath != null) {
            // received pictures are stored relative to the asset base path
            Glide.with(chatAdapter.activity.getApplicationContext()).load(AppUtils.assetBasePath + imagePath).into(imageView);
        }
        chatAdapter.dialog.show();
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatAdapter.dialog.dismiss();
            }
        });
    }

    /**
     * Loads R.anim.bounce and swaps in OscillatingInterpolator before starting it on the bubble.
     */
    public final void animateBubble(RelativeLayout bubble) {
        Animation anim = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.bounce);
        anim.setInterpolator(new OscillatingInterpolator());
        bubble.startAnimation(anim);
    }

    /**
     * Both view types get the same color and a 30 px radius on every corner (eight values, an x
     * and y radius per corner). Any other type leaves the background untouched.
     */
    public final void applyPictureBubbleBackground(RelativeLayout layout, int viewType) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        if (viewType == 1) {
            background.setColor(activity.getResources().getColor(R.color.chat_color_sp_send_receiver_pic));
            background.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
            layout.setBackground(background);
        } else if (viewType == 2) {
            background.setColor(activity.getResources().getColor(R.color.chat_color_sp_send_receiver_pic));
            background.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
            layout.setBackground(background);
        }
    }

    /**
     * Sent (1) text bubbles use color_gradient_1 and received (2) ones chat_color_sp_receiver,
     * with the same 30 px corners as picture bubbles.
     */
    public final void applyTextBubbleBackground(RelativeLayout layout, int viewType) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        if (viewType == 1) {
            background.setColor(activity.getResources().getColor(R.color.color_gradient_1));
            background.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
            layout.setBackground(background);
        } else if (viewType == 2) {
            background.setColor(activity.getResources().getColor(R.color.chat_color_sp_receiver));
            background.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
            layout.setBackground(background);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The stored type is passed to onCreateViewHolder as viewType, so it must match the values
        // 1 and 2 used there and in binding.
        return ((ChatMessage) this.items.get(position)).type;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the new one, and each rebound row shows the
     * current clock time again.
     */
    public final void addItem(ChatMessage item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the sent layout; every other value falls to the received layout,
        // matching the else branch of onBindViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sent_recycler, parent, false);
            return new SentMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_recycler, parent, false);
            return new ReceivedMessageViewHolder(view);
        }
    }


    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = (ChatMessage) items.get(position);
        // The shown time is the clock at bind time in the default locale's short style, not a time
        // stored on the message.
        String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
        if (message.type == 1) {
            SentMessageViewHolder sentHolder = (SentMessageViewHolder) holder;
            // A content of "picture" in any letter case marks an image message, whose imagePath is
            // shown instead of text. content must not be null, or this call throws.
            if (message.content.equalsIgnoreCase("picture")) {
                sentHolder.contentText.setVisibility(View.GONE);
                sentHolder.picLayout.setVisibility(View.VISIBLE);
                sentHolder.loadingProgress.setVisibility(View.VISIBLE);
                // the picture is revealed after a fixed loading delay
                try {
                    handler.postDelayed(new SenderPictureTimeout(sentHolder), 6000L);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback for a failed post, e.g. a null handler: the image is revealed
                    // immediately instead of after the delay.
                    sentHolder.picImage.setVisibility(View.VISIBLE);
                    sentHolder.loadingProgress.setVisibility(View.GONE);
                }
                applyPictureBubbleBackground(sentHolder.sentLayout, 1);
                int color = activity.getResources().getColor(R.color.chat_color_sp_send_receiver_pic_time);
                sentHolder.timeText.setTextColor(color);
                Glide.with(activity.getApplication()).load(message.imagePath).into(sentHolder.picImage);
                // The listener captures this item, so a tap opens its own imagePath as a sent
                // image, without the asset prefix.
                sentHolder.picImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = message.imagePath;
                        ChatAdapter.showImageDialog(ChatAdapter.this, path, true);
                    }
                });
            } else {
                sentHolder.contentText.setText(message.content);
                sentHolder.contentText.setVisibility(View.VISIBLE);
                sentHolder.picLayout.setVisibility(View.GONE);
                sentHolder.loadingProgress.setVisibility(View.GONE);
                sentHolder.contentText.setTextColor(activity.getResources().getColor(R.color.chat_color_text_sent));
                applyTextBubbleBackground(sentHolder.sentLayout, 1);
                // Only text bubbles move lastAnimatedPosition. Binding positions 0, 1 and 2
                // bounces all three, but rebinding 1 after 2 does not.
                if (position > lastAnimatedPosition) {
                    animateBubble(sentHolder.sentLayout);
                    lastAnimatedPosition = position;
                }
            }
            sentHolder.timeText.setText(time);
        } else {
            ReceivedMessageViewHolder receiveHolder = (ReceivedMessageViewHolder) holder;
            // Without showHeader the name view keeps whatever visibility the layout or an earlier
            // bind gave it.
            if (showHeader) {
                receiveHolder.nameText.setText(((ChatMessage) items.get(position)).senderName);
                receiveHolder.nameText.setVisibility(View.VISIBLE);
                receiveHolder.nameText.setTextColor(activity.getResources().getColor(R.color.white));
            }
            receiveHolder.profileImage.setVisibility(View.VISIBLE);
            Glide.with(activity.getApplicationContext()).load(((ChatMessage) items.get(position)).avatarUrl).into(receiveHolder.profileImage);
            if (message.content.equalsIgnoreCase("picture")) {
                // Unlike the sent side, the image is made visible at once, and the progress view
                // is not set visible here; the timeout hides it later.
                receiveHolder.picImage.setVisibility(View.VISIBLE);
                receiveHolder.picLayout.setVisibility(View.VISIBLE);
                receiveHolder.contentText.setVisibility(View.GONE);
                applyPictureBubbleBackground(receiveHolder.receiveLayout, 2);
                receiveHolder.timeText.setTextColor(activity.getResources().getColor(R.color.chat_color_sp_send_receiver_pic_time));
                // e.g. base "base/" and path "a.png" load "base/a.png".
                Glide.with(activity.getApplicationContext()).load(AppUtils.assetBasePath + message.imagePath).into(receiveHolder.picImage);
                try {
                    handler.postDelayed(new ReceiverPictureTimeout(receiveHolder), 6000L);
                } catch (Exception e) {
                    e.printStackTrace();
                    receiveHolder.picImage.setVisibility(View.VISIBLE);
                    receiveHolder.loadingProgress.setVisibility(View.GONE);
                }
                receiveHolder.picImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = message.imagePath;
                        ChatAdapter.showImageDialog(ChatAdapter.this, path, false);
                    }
                });
            } else {
                receiveHolder.contentText.setText(message.content);
                receiveHolder.contentText.setVisibility(View.VISIBLE);
                receiveHolder.contentText.setTextColor(activity.getResources().getColor(R.color.chat_color_text_receive));
                receiveHolder.picLayout.setVisibility(View.GONE);
                receiveHolder.picImage.setVisibility(View.GONE);
                applyTextBubbleBackground(receiveHolder.receiveLayout, 2);
                if (position > lastAnimatedPosition) {
                    animateBubble(receiveHolder.receiveLayout);
                    lastAnimatedPosition = position;
                }
            }
            receiveHolder.timeText.setText(time);
        }
    }


}
