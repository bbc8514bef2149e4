/*
 * Screen that lists fixed countdown durations, from five seconds to one minute, in a vertical
 * RecyclerView, and passes taps on them to a TimeCallback that holds this activity. One AdManager
 * loads an interstitial when the screen is created, reloads the banner on every resume and
 * destroys it on destroy. The back button is handled by BackClickListener.
 */
package com.mitarix.wukonggame.Activities;

import app.chat.TextListAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

import handlers.BackClickListener;

import java.util.ArrayList;

import app.ads.AdManager;
import callbacks.TimeCallback;
import models.TimeItem;

public class TimeActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    // DATA
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        // INTERSTITIAL MANAGER
        adManager = new AdManager(this);
        // The interstitial is requested once per creation, not on each resume.
        adManager.loadInterstitial();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each label is a number, one space and a unit, the form TimeCountActivity.applyDuration
        // parses; new entries must keep that shape.
        ArrayList<TimeItem> simpleList = new ArrayList<>();
        simpleList.add(new TimeItem("5 second"));
        simpleList.add(new TimeItem("10 second"));
        simpleList.add(new TimeItem("20 second"));
        simpleList.add(new TimeItem("30 second"));
        simpleList.add(new TimeItem("40 second"));
        simpleList.add(new TimeItem("50 second"));
        simpleList.add(new TimeItem("1 minute"));

        TextListAdapter adapter = new TextListAdapter(simpleList);
        recyclerView.setAdapter(adapter);

        // Selections reach TimeCallback, which is given this activity.
        adapter.listener = new TimeCallback(this);

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 1));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onResume() {
        super.onResume();
        // RELOAD BANNERS HERE
        if (adManager != null) {
            adManager.loadBanner();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is released when the activity is destroyed.
        if (adManager != null) {
            adManager.destroyBanner();
        }
    }
}
