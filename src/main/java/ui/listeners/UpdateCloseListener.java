/*
 * Finishes the update activity when the close view is clicked.
 */
package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.UpdateActivity;

public final class UpdateCloseListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpdateCloseListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
