package app.ui.overlay;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.a.a.b.a.b_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.R;

import java.util.ArrayList;

import playercontrols.ControlsHolder;

/**
 * Picks its action by type. Types 0 and 1 cast target to their own classes; any other value
 * requires a ControlsHolder. A mismatched target throws ClassCastException when run.
 */
public final class ControlsUpdater implements Runnable {

    public final int type;
    public final Object target;

    public ControlsUpdater(Object $target, int $type) {
        this.target = $target;
        this.type = $type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ((b_2) target).notifyDataSetChanged();
                return;
            case 1:
                com.applovin.impl.sdk.a.b_2.for_((com.applovin.impl.sdk.a.b_2) target);
                return;
            default:
                ControlsHolder $s = (ControlsHolder) target;
                if ($s.minimalControls != null) {
                    // INVISIBLE keeps the view's space in the layout, unlike GONE.
                    $s.minimalControls.setVisibility($s.minimalMode ? View.VISIBLE : View.INVISIBLE);
                }

                if ($s.timeBar != null) {
                    Resources res = $s.controlView.getResources();
                    int progressPIdleBottom =
                            res.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);

                    final View progress = $s.timeBar;
                    ViewGroup.MarginLayoutParams progressPIdle =
                            (ViewGroup.MarginLayoutParams) progress.getLayoutParams();
                    if (progressPIdle != null) {
                        // In minimal mode the bar sits flush at the bottom; otherwise it takes the
                        // styled margin.
                        progressPIdle.bottomMargin = $s.minimalMode ? 0 : progressPIdleBottom;
                        // The params are set again so the changed margin takes effect.
                        progress.setLayoutParams(progressPIdle);
                    }

                    // Hide or show the scrubber depending on the mode and UX state
                    if (progress instanceof DefaultTimeBar) {
                        DefaultTimeBar $progress = (DefaultTimeBar) progress;
                        if ($s.minimalMode) {
                            // A running animation is cancelled first so it cannot overwrite the
                            // values set next.
                            $progress.hideScrubber(true);
                        } else if ($s.uxState == 1) {
                            $progress.hideScrubber(false);
                        } else if ($s.uxState != 3) {
                            $progress.showScrubber();
                        }
                    }
                }

                // A child is hidden only when minimal mode is on and hideInMinimalMode accepts it;
                // all others are shown.
                for (final View childView : (ArrayList<View>) $s.childViews) {
                    childView.setVisibility(
                            $s.minimalMode && ControlsHolder.hideInMinimalMode(childView) ? View.INVISIBLE :
                                    View.VISIBLE
                    );
                }
        }
    }
}
