/*
 * Finishes the video activity when the close view is clicked.
 */
package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.VideoActivity;

public final class VideoCloseListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoCloseListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
