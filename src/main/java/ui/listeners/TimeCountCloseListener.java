/*
 * Finishes the countdown activity when the close view is clicked.
 */
package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.TimeCountActivity;

public final class TimeCountCloseListener implements View.OnClickListener {
    public final TimeCountActivity activity;

    public TimeCountCloseListener(TimeCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
