/*
 * Drives the countdown screen. It ticks once per second, writing the formatted remaining time and
 * the remaining whole seconds to the progress bar. On finish it resets the display and opens the
 * incoming call screen.
 */
package ui.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.mitarix.wukonggame.Activities.TimeCountActivity;
import com.mitarix.wukonggame.Waiting.IncomingCall;

public final class TimeCountDownTimer extends CountDownTimer {
    public final TimeCountActivity activity;

    public TimeCountDownTimer(TimeCountActivity activity, long total) {
        super(total, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timeTextView.setText(TimeCountActivity.formatTime(millisUntilFinished));
        // Progress counts down in whole seconds, matching a maximum set in seconds; for example,
        // 9500 ms left gives 9.
        activity.progressBar.setProgress((int) (millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        // On finish, the display resets to the full duration, timerState returns to idle (2),
        // and the incoming call screen opens.
        activity.timeTextView.setText(TimeCountActivity.formatTime(activity.remainingMillis));
        // The cast applies before the division, so remainingMillis is truncated to int first and
        // then divided; 60000 gives 60.
        activity.progressBar.setMax((int) activity.remainingMillis / 1000);
        activity.progressBar.setProgress((int) activity.remainingMillis / 1000);
        activity.stopCard.setVisibility(View.GONE);
        activity.timerState = 2;

        Intent intent = new Intent(activity.getApplicationContext(), IncomingCall.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
