/*
 * Splash screen that starts in a loading state, creates the app preferences and gives a
 * ConnectionHelper a SplashController, holding this activity, as its callback. The reconnect
 * button is wired to SplashStartListener. The loading and try-again panels and the preferences are
 * public fields so those listener classes can work with this activity. scheduleNavigation posts a
 * SplashToHomeTask after a two-second delay, and back presses are ignored while the screen is
 * shown.
 */
package com.mitarix.wukonggame.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mitarix.wukonggame.R;

import app.startup.AppPreferences;
import app.startup.AppUtils;
import app.startup.ConnectionHelper;
import ui.listeners.SplashController;
import ui.listeners.SplashStartListener;
import ui.listeners.SplashToHomeTask;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public static final int defaultState = 0;
    // UI
    public LinearLayout loadingView;
    public LinearLayout tryAgainView;
    // DATA
    public AppPreferences configHelper;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUtils.makeStatusBarTransparent(this);
        // INIT APP
        configHelper = new AppPreferences(getApplicationContext());
        // UI SETUP
        tryAgainView = findViewById(R.id.tryAgain);
        loadingView = findViewById(R.id.loading);
        // Only the loading panel shows at start; the try-again panel stays hidden until another
        // class changes it.
        loadingView.setVisibility(View.VISIBLE);
        tryAgainView.setVisibility(View.GONE);

        ConnectionHelper connectionHelper = new ConnectionHelper(SplashActivity.this);
        // The controller is assigned after the helper is built, with this activity as its owner.
        connectionHelper.callback = new SplashController(this);
        findViewById(R.id.reconnect).setOnClickListener(new SplashStartListener(this));
    }

    /**
     * Left empty so the back button cannot leave the splash screen.
     */
    @Override
    public final void onBackPressed() {
    }

    // Runs the navigation task after a short delay

    public static void scheduleNavigation(SplashActivity splashActivity) {
        // Delay in milliseconds, so the task runs two seconds after the call.
        int delayTime = 2000;
        // A Handler built with no Looper uses the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new SplashToHomeTask(splashActivity), delayTime);
    }
}
