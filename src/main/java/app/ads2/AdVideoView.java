package app.ads2;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;

/**
 * A native video view in an AdContainer, driven by the controller's messages, with an optional
 * 4 dp indicator at the container's bottom edge and a linked view that follows its visibility.
 */
public final class AdVideoView extends TextureView implements MediaPlayer.OnSeekCompleteListener {
    public final int viewId;
    public final AdContainer container;
    public final float density;
    public MediaPlayer player = new MediaPlayer();
    public boolean prepared;
    public boolean seeking;
    public AdMessage message;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public boolean showIndicator;
    public Indicator indicator;
    public boolean linked;
    public View linkedView;

    public AdVideoView(Context context, int viewId, AdContainer container) {
        super(context);
        this.viewId = viewId;
        this.container = container;
        // Converts dp to pixels, e.g. the 4 dp indicator at density 2.75 is 11 px.
        this.density = context.getResources().getDisplayMetrics().density;
        // prepared is set only here, so show does nothing until the player reports it is prepared.
        player.setOnPreparedListener(mp -> prepared = true);
    }

    // True only when view id, container id and ad session id all agree.
    public static boolean acceptsMessage(AdVideoView view, AdMessage message) {
        return message.payload.getIntOrZero("id") == view.viewId && view.container.matchesMessage(message);
    }

    // Plays the clip once it is prepared.
    public final void show() {
        // Before preparation or while playing this does nothing; no start is queued for later.
        if (prepared && !player.isPlaying()) {
            player.start();
        }
    }

    // The seek asked for is answered when it completes.
    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        // At most one seek request waits here; whichever is stored when a seek completes gets the
        // reply and is then cleared.
        AdMessage message = this.message;
        if (message != null) {
            JsonWrapper result = new JsonWrapper();
            JsonUtils.putBoolean(result, "success", true);
            message.reply(result).send();
            this.message = null;
        }
    }

    /** The square indicator view. */
    public final class Indicator extends View {
        public Indicator(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
        }
    }
}
