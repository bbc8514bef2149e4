/*
 * Runs the home screen. Whenever the AcceptPolicy preference is false, it first shows a
 * non-cancelable privacy dialog, then binds the live, waiting call, video, chat and schedule cards
 * to listener classes that each receive this activity. The banner loads in onResume only when the
 * policy is accepted, and onDestroy destroys it. Back shows a rate dialog, whose close and never
 * buttons finish the activity. Permission results for request codes 23 and 22 open ActivityLive or
 * VideoActivity.
 */
package com.mitarix.wukonggame.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitarix.wukonggame.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.AdManager;
import app.startup.AppPreferences;
import app.startup.AppUtils;

import ui.listeners.HomePrivacyClickListener;
import ui.listeners.HomeRateClickListener;
import ui.listeners.HomeChatClickListener;
import ui.listeners.HomeDialogDismissListener;
import ui.listeners.HomeLiveClickListener;
import ui.listeners.HomeShareClickListener;
import ui.listeners.HomeTimeClickListener;
import ui.listeners.HomeVideoClickListener;
import ui.listeners.HomeWaitingClickListener;
import ui.listeners.PolicyAcceptClickListener;

public class HomeActivity extends AppCompatActivity {
    public TextView nameText, privacyText;
    public CircleImageView avatarImage;
    public CardView liveCard, callingCard, messengerCard, videoCard, scheduleCard;
    public RelativeLayout shareLayout, rateLayout;
    /**
     * Both are kept so their own button handlers, or listeners given this activity, can cancel
     * them.
     */
    public AlertDialog rateDialog, privacyDialog;
    public AdManager adHelper;
    public AppPreferences prefs;
    public static final int initialCode = 0;

    /**
     * Close and never both cancel the dialog and finish the activity, so backing out here ends the
     * home screen. Submit calls AppUtils.rateApp and keeps home open.
     */
    public final void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        @SuppressLint("InflateParams") View dialog = getLayoutInflater().inflate(R.layout.dialog_rate, null);
        builder.setView(dialog).setCancelable(false);
        rateDialog = builder.create();
        rateDialog.show();
        Objects.requireNonNull(rateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.close).setOnClickListener(view -> {
            if (rateDialog!=null) rateDialog.cancel();
            finish();
        });
        dialog.findViewById(R.id.submit).setOnClickListener(v -> {
            AppUtils.rateApp(getApplicationContext());
            if (rateDialog!=null)rateDialog.cancel();
        });
        dialog.findViewById(R.id.never).setOnClickListener(v -> {
            if (rateDialog!=null) rateDialog.cancel();
            finish();
        });
        RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Only a rating the user sets counts, at 4 stars or more. For example, 3.5 leaves the
            // dialog open, while 4.0 calls rateApp and closes it.
            if (fromUser && rating >= 4.0f) {
                AppUtils.rateApp(getApplicationContext());
                if (rateDialog!=null)rateDialog.cancel();
            }
        });
    }

    /**
     * Returns true only when the camera permission is already held. Otherwise it requests the
     * permission with the given code and returns false, so the caller continues in
     * onRequestPermissionsResult, where that code picks the next screen. Any exception is printed,
     * and the method returns false.
     */
    public static boolean requestCameraPermission(HomeActivity activity, int code) {
        int cameraCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        boolean granted = false;
        ArrayList<String> listPermission = new ArrayList<>();
        try {
            if (cameraCheck != PackageManager.PERMISSION_GRANTED) {
                listPermission.add(Manifest.permission.CAMERA);
            }


            // Check for ungranted permissions
            if (!listPermission.isEmpty()) {
                // Permissions not granted, request them
                ActivityCompat.requestPermissions(activity, listPermission.toArray(new String[0]), code);
            } else {
                granted = true;
            }
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }

        return granted;
    }


    @Override
    public final void onBackPressed() {
        try {
            showRateDialog();
        } catch (Exception Ex) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        prefs=new AppPreferences(getApplicationContext());
        adHelper = new AdManager(HomeActivity.this);
        if (!prefs.preferences.getBoolean("AcceptPolicy", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            @SuppressLint("InflateParams") View dialog = getLayoutInflater().inflate(R.layout.dialog_privacy, null);

            builder.setView(dialog).setCancelable(false);
            privacyDialog = builder.create();
            privacyDialog.show();
            Objects.requireNonNull(privacyDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.accepts).setOnClickListener(new PolicyAcceptClickListener(this));
            dialog.findViewById(R.id.privacy).setOnClickListener(new HomeDialogDismissListener(this));
        }

        // This lookup searches the activity layout, so it finds the home screen's privacy text,
        // not the dialog view that shares the id.
        privacyText = findViewById(R.id.privacy);
        shareLayout = findViewById(R.id.share);
        rateLayout = findViewById(R.id.rate);
        avatarImage = findViewById(R.id.profile);
        nameText = findViewById(R.id.name);
         liveCard = findViewById(R.id.live);
         callingCard = findViewById(R.id.calling);
         messengerCard = findViewById(R.id.messenger);
         videoCard = findViewById(R.id.video);
         scheduleCard = findViewById(R.id.scheduleCall);
        Glide.with(getApplicationContext()).
                load(AppUtils.getProfilePicturePath()).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarImage);
        // The name comes from the first entry returned by buildHeroList.
        nameText.setText(AppUtils.buildHeroList(getApplicationContext()).get(0).name);
        liveCard.setOnClickListener(new HomeLiveClickListener(this));
        callingCard.setOnClickListener(new HomeWaitingClickListener(this));
        videoCard.setOnClickListener(new HomeVideoClickListener(this));
        messengerCard.setOnClickListener(new HomeChatClickListener(this));
        scheduleCard.setOnClickListener(new  HomeTimeClickListener(this));
        privacyText.setOnClickListener(new  HomePrivacyClickListener(this));
        rateLayout.setOnClickListener(new HomeRateClickListener(this));
        shareLayout.setOnClickListener(new HomeShareClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adHelper != null) {
            adHelper.destroyBanner();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(HomeActivity.this,
                        permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    switch (requestCode) {
                        case 23:
                            Intent activityLive = new Intent(getApplicationContext(),
                                    ActivityLive.class);
                            activityLive.putExtra("EXTRA_WAITING", 0);
                            startActivity(activityLive);
                            finish();
                            break;
                        case 22:
                            Intent cameraActivity = new Intent(getApplicationContext(),
                                    VideoActivity.class);
                            cameraActivity.putExtra("EXTRA_INCOMING_VIDEO", 0);
                            startActivity(cameraActivity);
                            break;

                    }

                    showToast("Permission granted.");
                } else {
                    showToast("Permission denied.");

                }
            } else {
                showToast("Permission denied.");
            }
        } catch (Exception Ex) {
            showToast("something wrong in onRequestPermissionsResult : " + Ex);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so once the flag is true the banner loads each time the screen
        // comes back.
        if (prefs.preferences.getBoolean("AcceptPolicy", false)) {

            adHelper.loadBanner();
        }
    }

    public final void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

}
