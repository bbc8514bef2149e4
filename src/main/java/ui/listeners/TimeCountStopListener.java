/*
 * Stops the countdown on click. It swaps the stop card for the start card, marks the timer idle,
 * cancels the timer, reapplies the duration and sets the progress bar to 100.
 */
package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.TimeCountActivity;

public final class TimeCountStopListener implements View.OnClickListener {
    public final TimeCountActivity activity;

    public TimeCountStopListener(TimeCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopCard.setVisibility(View.GONE);
        activity.startCard.setVisibility(View.VISIBLE);
        activity.timerState = 2;
        activity.countDownTimer.cancel();
        activity.applyDuration();
        activity.progressBar.setProgress(100);
    }
}
