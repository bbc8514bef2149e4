/*
 * Update prompt screen: the update card is handled by DeepLinkClickListener, built with the app
 * preferences, and the close button by UpdateCloseListener.
 */
package com.mitarix.wukonggame.Activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mitarix.wukonggame.R;

import app.startup.AppPreferences;
import ui.listeners.UpdateCloseListener;
import ui.listeners.DeepLinkClickListener;

public class UpdateActivity extends AppCompatActivity {

    public static final int defaultState = 0;
    // CALLBACKS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // These preferences are passed only to the update card's listener.
        AppPreferences configHelper = new AppPreferences(getApplicationContext());
        // ASSIGN UI
        CardView update = findViewById(R.id.update);
        RelativeLayout close = findViewById(R.id.close);
        // CLICK LISTENERS
        update.setOnClickListener(new DeepLinkClickListener(this, configHelper));
        close.setOnClickListener(new UpdateCloseListener(this));
    }
}
