/*
 * Finishes the held TimeActivity whenever its view is clicked, whichever view that is.
 */
package handlers;

import android.view.View;

import com.mitarix.wukonggame.Activities.TimeActivity;

public final class BackClickListener implements View.OnClickListener {
    public final TimeActivity activity;

    public BackClickListener(TimeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
