/*
 * Holds a reference to a VideoActivity and has no behaviour of its own.
 */
package ui.listeners;

import com.mitarix.wukonggame.Activities.VideoActivity;

public final class VideoActivityHolder {
    public final VideoActivity activity;

    public VideoActivityHolder(VideoActivity activity) {
        this.activity = activity;
    }
}
