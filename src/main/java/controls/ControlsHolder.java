package controls;

import android.graphics.drawable.Animatable;

/**
 * Holds the player controls' animation, started when the controls show.
 */
public final class ControlsHolder {
    /**
     * Started when the controls show; it is set once and never replaced.
     */
    public final Animatable startable;

    public ControlsHolder(Animatable startable) {
        this.startable = startable;
    }
}
