package tasks;

import android.view.View;

/**
 * Puts a pressed view back to its full size.
 */
public final class ScaleResetTask implements Runnable {
    public final View view;

    public ScaleResetTask(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        // Full size is scale 1 on both axes, whatever the view was pressed down to.
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
