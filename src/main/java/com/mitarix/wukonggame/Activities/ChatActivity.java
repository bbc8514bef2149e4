/*
 * Runs a scripted chat screen where a horizontal list of preset questions feeds a one-column chat
 * list. The question adapter gets a ChatCallback as its selection helper, and a camera photo is
 * added to the chat, followed by delayed typing and reply tasks on messageHandler. refreshChat is
 * the shared step after a new message: it sets the status to online, plays the ring sound and
 * scrolls to the last item. The call and video buttons, and the yes button of the exit dialog, go
 * through AdManager's capped interstitial before another screen opens. onDestroy releases the ring
 * player and drops every pending handler task.
 */
package com.mitarix.wukonggame.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitarix.wukonggame.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.Random;

import app.ads.AdManager;
import app.startup.AppUtils;

import app.chat.ButtonListAdapter;
import app.chat.ChatAdapter;
import app.media.SoundEffect;
import callbacks.ChatCallback;
import models.ChatMessage;

import data.QuestionProvider;

import ui.listeners.ChatClearClickListener;
import ui.listeners.ChatDialogDismissListener;
import ui.listeners.ChatRandomMessageTask;
import ui.listeners.ChatTypingRunnable;

public class ChatActivity extends AppCompatActivity {

    /**
     * Built with the activity on the main thread, so posted tasks run on the UI thread. The
     * delayed typing and reply tasks go here, and onDestroy clears them.
     */
    public final Handler messageHandler = new Handler();
    public RecyclerView questionList;
    public RecyclerView chatList;
    /**
     * Set by openCamera before the camera app starts and read back in onActivityResult, so it must
     * keep its value until the result arrives.
     */
    public String photoPath;
    public ChatAdapter chatAdapter;
    public ButtonListAdapter questionAdapter;

    public LinearLayout retryLayout;
    public RelativeLayout loadingLayout;

    public TextView nameText, typingText;
    public CircleImageView profileImage;
    public AdManager adHelper;
    public AlertDialog confirmDialog;
    public AlertDialog replyDialog;
    public SoundEffect ringPlayer;
    /**
     * Serves both as the permission request code and as the startActivityForResult code. The two
     * results come through different callbacks, so reusing one value does not clash.
     */
    public static final int CAMERA_PERMISSION_CODE_GALLERY = 21;

    /**
     * Static, so all ChatActivity instances share it; onCreate resets it to zero.
     */
    public static int sentQuestionCount=0;

    /**
     * With show true, the question list is hidden and the retry bar is shown. With false, the
     * reverse happens. Each branch gives the two views opposite fast_up and fast_down animations,
     * so one slides in as the other slides out.
     */
    public static void switchView(ChatActivity activity, boolean show) {
        if (show){
            activity.questionList.setVisibility(View.GONE);
            activity.retryLayout.setVisibility(View.VISIBLE);
            activity.retryLayout.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fast_up));
            activity.questionList.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fast_down));
        } else {
            activity.questionList.setVisibility(View.VISIBLE);
            activity.retryLayout.setVisibility(View.GONE);
            activity.retryLayout.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fast_down));
            activity.questionList.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fast_up));
        }
    }

    /**
     * The dialog is kept in confirmDialog so that ExitChatListener and the no button can cancel
     * it. requireNonNull throws if the window is missing; both callers catch that and fall back to
     * the default back behaviour.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View dialog = getLayoutInflater().inflate(R.layout.dialogue_confirmation, null);
        builder.setView(dialog).setCancelable(false);
        confirmDialog = builder.create();
        confirmDialog.show();
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.dialog_content);
        title.setText(getResources().getString(R.string.dialogue_content_chat));

        // Yes cancels the dialog and shows a capped interstitial; HomeActivity opens only once the
        // ad's close callback runs.
        dialog.findViewById(R.id.dialog_yes).setOnClickListener(new ExitChatListener(this));
        dialog.findViewById(R.id.dialog_no).setOnClickListener(v -> {
            if (confirmDialog != null) confirmDialog.cancel();
        });
    }

    /**
     * Must run after setContentView, because both lists are looked up by id. The question adapter
     * is filled from QuestionProvider, then given a ChatCallback bound to this activity. A
     * GridLayoutManager with span count 1 lays the chat out as a single column.
     */
    public final void setupRecyclerViews() {
        chatList = findViewById(R.id.recyclerChat);
        questionList = findViewById(R.id.recyclerQuestion);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        questionList.setLayoutManager(linearLayoutManager);
        questionAdapter = new ButtonListAdapter(getApplicationContext(), QuestionProvider.getQuestionList(getApplicationContext()));
        questionList.setAdapter(questionAdapter);
        questionAdapter.selectionHelper = new ChatCallback(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        chatList.setLayoutManager(gridLayoutManager);
        chatAdapter = new ChatAdapter(this);
        chatList.setAdapter(chatAdapter);
    }

    /**
     * The scroll is posted to chatList so it runs after the new item is laid out. It is skipped
     * when the list is empty, since the position would be -1. Any exception is printed rather than
     * thrown.
     */
    public final void refreshChat() {
        try {
            typingText.setText(getString(R.string.chat_online));
            ringPlayer.play();
            if (chatAdapter.getItemCount() > 0) {
                chatList.post(() -> {
                    try {
                        chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    public final void openCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (takePicture.resolveActivity(getPackageManager()) != null) {
                String name = "picture";
                File filePhoto;
                try {
                    filePhoto = File.createTempFile(name, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    photoPath = filePhoto.getAbsolutePath();
                    Uri photoUri = getPhotoUri(filePhoto);
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    takePicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePicture, CAMERA_PERMISSION_CODE_GALLERY);
                    showToast("Open Camera");
                } catch (IOException ex) {
                    showToast("Can't Open Camera");
                }
            } else {
                showToast("Can't Open Camera");
            }
        } catch (IllegalArgumentException ex) {
            showToast("Can't Open Camera");
        }
    }


    /**
     * Counts the entries in the asset folder "data" plus galleryPath and picks an index from 0 to
     * total-1. For example, 5 files can give galleryPath + "3.jpg", which assumes the images are
     * named 0.jpg upward. An empty or unreadable folder gives "" + 0, which is "0", and any other
     * exception returns "0" as well.
     */
    public final String randomImagePath() {
        try {
            int total = 0;
            String path = "data" + AppUtils.galleryPath;
            try {
                total = getAssets().list(path).length;
            } catch (IOException e) {
            }
            if (total != 0) {
                Random random = new Random();
                int index = random.nextInt(total);
                return AppUtils.galleryPath + index + ".jpg";

            } else {
                return "" + total;

            }
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == CAMERA_PERMISSION_CODE_GALLERY)) {
            try {
                chatAdapter.addItem(new ChatMessage(photoPath, 1, AppUtils.getProfilePicturePath(), 0));
                // After the photo is shown, the typing status comes at 0.8 s and a random reply at
                // 9 s (3000 ms × 3).
                messageHandler.postDelayed(new ChatTypingRunnable(this), 800);
                messageHandler.postDelayed(new ChatRandomMessageTask(this), 3000L * 3);
                refreshChat();
            } catch (Exception ex) {
                try {
                    sendMessage("Error to send photo.");
                } catch (Exception e) {
                    sendMessage("Error to send photo.");
                }
            }

        }
    }

    @Override
    public final void onBackPressed() {
        try {
            showExitDialog();
        } catch (Exception Ex) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chats);

        adHelper = new AdManager(this);
        adHelper.loadInterstitial();

        profileImage = findViewById(R.id.profile);
        nameText = findViewById(R.id.name);
        typingText = findViewById(R.id.typing);
        ImageView callLive= findViewById(R.id.calls);
        ImageView videoLive= findViewById(R.id.video);
        ImageView cameraLive= findViewById(R.id.camera);
        retryLayout = findViewById(R.id.repeat);
        loadingLayout = findViewById(R.id.loading);
        ringPlayer = new SoundEffect(getApplicationContext(), R.raw.ring_chat, 0);
        Glide.with(getApplicationContext()).load(AppUtils.getProfilePicturePath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);
        nameText.setText(AppUtils.buildHeroList(getApplicationContext()).get(0).name);

        callLive.setOnClickListener(new WaitingCallListener(this));
        videoLive.setOnClickListener(new VideoCallListener(this));
        // requestCameraPermission returns true only when the permission is already granted.
        // Otherwise it starts the system request, this toast shows at once, and the camera opens
        // later from onRequestPermissionsResult if access is granted.
        cameraLive.setOnClickListener(view -> {
            try {
                if (requestCameraPermission()) {
                    openCamera();
                } else {
                    showToast("You need permission.");
                }
            } catch (Exception ex) {
                showToast("Failed to open camera " + ex);
            }
        });

        retryLayout.setOnClickListener(view -> showReplyDialog());
        findViewById(R.id.back).setOnClickListener(v -> {
            try {
                showExitDialog();
            } catch (Exception Ex) {
                // The qualified super call is needed inside a lambda to reach the activity
                // superclass's back handling when the exit dialog cannot be shown.
                ChatActivity.super.onBackPressed();
            }
        });

        // Each chat screen counts its sent questions from zero.
        sentQuestionCount = 0;
        setupRecyclerViews();
    }


    /**
     * Reuses the confirmation layout with the reply text. The dialog is kept in replyDialog, and
     * both button listeners receive this activity.
     */
    private void showReplyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
        @SuppressLint("InflateParams") View dialog = getLayoutInflater().inflate(R.layout.dialogue_confirmation, null);
        builder.setView(dialog).setCancelable(false);
        replyDialog = builder.create();
        replyDialog.show();
        Objects.requireNonNull(replyDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(getResources().getString(R.string.dialogue_content_reply));
        dialog.findViewById(R.id.dialog_yes).setOnClickListener(new ChatClearClickListener(this));
        dialog.findViewById(R.id.dialog_no).setOnClickListener(new ChatDialogDismissListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            MediaPlayer mediaPlayer = ringPlayer.mediaPlayer;
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            messageHandler.removeCallbacksAndMessages(null);
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing here keeps the ring sound from playing while the screen is not in front.
        ringPlayer.pause();
    }


    public final void showToast(String string) {
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only when there is exactly one result and it is PERMISSION_GRANTED,
        // which matches the single camera permission requested.
        boolean granted = (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (requestCode == CAMERA_PERMISSION_CODE_GALLERY) {
            if (granted) {
                openCamera();
                showToast("Permission granted");
            } else {
                showToast("Permission denied");
            }
        }
    }

    private boolean requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE_GALLERY);
            return false;
        }
    }

    /**
     * The authority is the package name plus ".provider" and has to match the FileProvider
     * declared for the app, or getUriForFile fails.
     */
    public final Uri getPhotoUri(File file) {
        return FileProvider.getUriForFile(
                getApplicationContext(),
                getPackageName() + ".provider",
                file);
    }

    /**
     * Adds a text message, then calls refreshChat, so the ring plays and the list scrolls to the
     * new message.
     */
    public final void sendMessage(String text) {
        chatAdapter.addItem(new ChatMessage(text, 1, AppUtils.getProfilePicturePath()));
        refreshChat();
    }

}
