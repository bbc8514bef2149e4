package sheets;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Settles a side sheet into a state, on its view as it is when this runs.
 */
public final class SettleRunnable implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;

    public SettleRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public void run() {
        // The view is fetched when this runs, not when it is posted, so a sheet whose view is gone
        // by then is skipped.
        View view = behavior.throw_ == null ? null : (View) behavior.throw_.get();
        if (view != null) {
            behavior.startSettling(view, state);
        }
    }
}
