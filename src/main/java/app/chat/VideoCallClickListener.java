/*
 * Click handler for a video entry. It plays the press animation and, if the adapter has a
 * selectionHelper, builds an intent for the WaitingVideo screen carrying the chosen video under
 * EXTRA_INCOMING_VIDEO. The intent is not started directly. A VideoAdCloseListener gets it
 * together with the activity and is passed to the activity's capped interstitial call.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;

import com.mitarix.wukonggame.Activities.VideoActivity;
import com.mitarix.wukonggame.Waiting.WaitingVideo;

import callbacks.VideoAdCloseListener;

import ui.listeners.VideoActivityHolder;

public final class VideoCallClickListener implements View.OnClickListener {
    public final ImageListAdapter host;
    public final String incomingVideo;

    public VideoCallClickListener(ImageListAdapter host, String incomingVideo) {
        this.host = host;
        this.incomingVideo = incomingVideo;
    }

    @Override
    public final void onClick(View v) {
        ImageListAdapter host = this.host;
        AppUtils.animatePress(v);
        VideoActivityHolder activityHolder = host.selectionHelper;
        // Without a selectionHelper, only the press animation runs.
        if (activityHolder != null) {
            VideoActivity activity = activityHolder.activity;
            Intent intent = new Intent(activity.getApplicationContext(), WaitingVideo.class);
            intent.putExtra("EXTRA_INCOMING_VIDEO", this.incomingVideo);
            // the waiting screen is started once the ad has been handled
            activity.adManager.showInterstitialCapped(v, new VideoAdCloseListener(activity, intent));
        }
    }
}
