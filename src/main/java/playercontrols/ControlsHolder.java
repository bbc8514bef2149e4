package playercontrols;

import android.view.View;

import com.google.android.exoplayer2.ui.R;

import java.util.ArrayList;

/**
 * The layout state of a styled player control view: its minimal-mode controls, time bar and the
 * child views that minimal mode may hide.
 */
public final class ControlsHolder {
    public final View controlView;
    public final View minimalControls;
    public final View timeBar;
    /**
     * Starts empty; this holds the child views that minimal mode may hide.
     */
    public final ArrayList<View> childViews = new ArrayList<>();
    public boolean minimalMode;
    public int uxState;

    public ControlsHolder(View controlView, View minimalControls, View timeBar) {
        this.controlView = controlView;
        this.minimalControls = minimalControls;
        this.timeBar = timeBar;
    }

    /** The bottom bar and the skip and seek buttons make way in minimal mode. */
    public static boolean hideInMinimalMode(View view) {
        int id = view.getId();
        // Goes by view id alone, so a view with no id, or any other id, stays shown in minimal
        // mode.
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next
                || id == R.id.exo_rew || id == R.id.exo_rew_with_amount
                || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }
}
