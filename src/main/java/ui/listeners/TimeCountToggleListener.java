package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.TimeCountActivity;

public final class TimeCountToggleListener implements View.OnClickListener {
    public final TimeCountActivity activity;

    public TimeCountToggleListener(TimeCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // timerState 2 means idle and 1 means running. Starting rereads the duration, sizes the
        // bar in whole seconds and creates a fresh timer each time.
        if (activity.timerState == 2) {
            activity.applyDuration();
            activity.progressBar.setMax((int) activity.remainingMillis / 1000);
            activity.progressBar.setProgress((int) activity.remainingMillis / 1000);
            activity.stopCard.setVisibility(View.VISIBLE);
            activity.timerState = 1;
            activity.countDownTimer = new TimeCountDownTimer(activity, activity.remainingMillis);
            activity.countDownTimer.start();
        } else {
            activity.stopCard.setVisibility(View.GONE);
            activity.timerState = 2;
            activity.countDownTimer.cancel();
        }
    }
}
