/*
 * Countdown screen that reads a duration label from the "EXTRA_TIME" extra, shows the label, and
 * converts it to milliseconds in remainingMillis, shown as mm:ss. Start, stop and back taps go to
 * three listener classes that are given this activity. The public fields (timer, remaining time,
 * state, progress bar, time text and cards) are the state those listeners share with it. The label
 * must be parsed before anything reads remainingMillis, which onCreate ensures by calling
 * applyDuration last.
 */
package com.mitarix.wukonggame.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mitarix.wukonggame.R;

import java.util.concurrent.TimeUnit;

import ui.listeners.TimeCountStopListener;
import ui.listeners.TimeCountCloseListener;
import ui.listeners.TimeCountToggleListener;

public class TimeCountActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public String timeText;
    public CountDownTimer countDownTimer;
    /**
     * One minute by default; applyDuration overwrites it during onCreate.
     */
    public long remainingMillis = 60000;
    public ProgressBar progressBar;
    public int timerState = 2;
    public TextView timeTextView;
    public CardView startCard, stopCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);

        Intent intent = getIntent();
        // A missing extra leaves timeText null, and applyDuration then throws on split.
        timeText = intent.getStringExtra("EXTRA_TIME");

        TextView timerText = findViewById(R.id.timerText);
        progressBar = findViewById(R.id.progressBarCircle);
        timeTextView = findViewById(R.id.textViewTime);
        startCard = findViewById(R.id.startCount);
        stopCard = findViewById(R.id.stopCount);

        startCard.setOnClickListener(new TimeCountToggleListener(this));

        stopCard.setOnClickListener(new TimeCountStopListener(this));

        findViewById(R.id.back).setOnClickListener(new TimeCountCloseListener(this));

        // SET TEXT
        timerText.setText(timeText);
        // Runs last because it writes timeTextView, which is looked up above.
        applyDuration();
    }


    /**
     * Parses "<number> <unit>": a unit of "minute", in any case, multiplies by 60000 and any other
     * unit by 1000. For example, "1 minute" gives 60000 and "20 second" gives 20000. A label with
     * no space fails at parts[1], and a non-numeric number makes parseInt throw
     * NumberFormatException.
     */
    public final void applyDuration() {
        String[] parts = timeText.split(" ");
        String number = parts[0];
        String unit = parts[1];

        int timeValue = Integer.parseInt(number.trim());
        if (unit.equalsIgnoreCase("minute")) {
            // The long literals widen timeValue, so the product is computed in long and cannot
            // overflow int.
            remainingMillis = timeValue * 60L * 1000L;
        } else {
            remainingMillis = timeValue * 1000L;
        }
        String formattedTime = formatTime(remainingMillis);
        timeTextView.setText(formattedTime);
    }

    /**
     * Formats minutes within the hour and seconds within the minute, zero-padded, with hours
     * dropped. For example, 90000 gives "01:30" and 5000 gives "00:05", while 3660000 (61 minutes)
     * gives "01:00".
     */
    public static String formatTime(long milliseconds) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }
}
