package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

/**
 * A native text label in an AdContainer, set and read by the controller's messages.
 */
@SuppressLint({"AppCompatCustomView"})
public final class AdTextView extends TextView {
    public final int viewId;
    public final AdContainer container;
    public String textValue;
    public int textSizeValue;
    public String backgroundValue;
    public int fontStyle;
    public String fontColor;

    public AdTextView(Context context, int viewId, AdContainer container) {
        super(context);
        this.viewId = viewId;
        this.container = container;
    }

    // True only when view id, container id and ad session id all agree.
    public final boolean accepts(AdMessage message) {
        // A missing id reads as 0, so a view with id 0 also takes messages that carry no id.
        return message.payload.getIntOrZero("id") == viewId && container.matchesMessage(message);
    }
}
