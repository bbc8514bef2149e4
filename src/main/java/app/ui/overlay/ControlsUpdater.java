/*
 * Runs one of three UI updates on its target when executed, chosen by type: 0 calls
 * notifyDataSetChanged on a b_2 target, 1 passes the target to the static for_ method, and any
 * other value applies the minimal-mode layout to a ControlsHolder. The target's class must match
 * the type, or the cast throws ClassCastException.
 */
package app.ui.overlay;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.a.a.b.a.b_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.R;

import playercontrols.ControlsHolder;

public final class ControlsUpdater implements Runnable {

    public final int type;
    public final Object target;

    public ControlsUpdater(Object target, int type) {
        this.target = target;
        this.type = type;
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
                // Minimal mode shows the minimal controls, sets the time bar's bottom margin to 0,
                // hides the scrubber and hides the children that hideInMinimalMode flags; outside
                // minimal mode each of these steps is reversed.
                ControlsHolder holder = (ControlsHolder) target;
                if (holder.minimalControls != null) {
                    holder.minimalControls.setVisibility(holder.minimalMode ? View.VISIBLE : View.INVISIBLE);
                }

                if (holder.timeBar != null) {
                    // The normal bottom margin is the ExoPlayer styled-progress dimension,
                    // converted to pixels.
                    Resources res = holder.controlView.getResources();
                    int timeBarMarginBottom =
                            res.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);

                    final View timeBar = holder.timeBar;
                    ViewGroup.MarginLayoutParams timeBarParams =
                            (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
                    // The params are set again so that the changed margin is applied to the
                    // layout.
                    if (timeBarParams != null) {
                        timeBarParams.bottomMargin = holder.minimalMode ? 0 : timeBarMarginBottom;
                        timeBar.setLayoutParams(timeBarParams);
                    }

                    // Hide or show the scrubber depending on the mode and UX state
                    if (timeBar instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) timeBar;
                        // Outside minimal mode the scrubber depends on uxState: 1 hides it with
                        // false, 3 leaves it unchanged, and any other value shows it.
                        if (holder.minimalMode) {
                            defaultTimeBar.hideScrubber(true);
                        } else if (holder.uxState == 1) {
                            defaultTimeBar.hideScrubber(false);
                        } else if (holder.uxState != 3) {
                            defaultTimeBar.showScrubber();
                        }
                    }
                }

                // INVISIBLE keeps a hidden child's space in the layout; every child that is not
                // hidden is set VISIBLE, including in minimal mode.
                for (final View childView : holder.childViews) {
                    childView.setVisibility(
                            holder.minimalMode && ControlsHolder.hideInMinimalMode(childView) ? View.INVISIBLE :
                                    View.VISIBLE
                    );
                }
        }
    }
}
