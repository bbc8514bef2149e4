/*
 * Robolectric tests for the chat screen as opened from Home's messenger card. setUp stores the
 * accepted policy and an ad interval of 9, then resets the static interstitial counter, gives the
 * ring sound a 0.5 s length, pauses frames and opens the chat. tap() records t0 just before
 * clicking a question, and at(ms) runs the looper to t0 + ms, so the typing line, the chat rows
 * and the ring are checked at fixed offsets. row() scrolls first so the holder exists. The tests
 * cover stored replies, the repeat flow after the last question, the camera permission and
 * capture, the picture viewer, and each exit counting one interstitial.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Waiting.WaitingCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import app.ads.AdManager;
import app.chat.viewholder.ReceivedMessageViewHolder;
import app.chat.viewholder.SentMessageViewHolder;
import app.startup.AppUtils;
import data.QuestionProvider;
import models.ChatMessage;
import models.StoredMessage;
import storage.MessageStore;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private Application app;
    private ChatActivity chat;
    /** When the last question was tapped or the photo came back. */
    private long t0;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Policy accepted (no privacy dialog at home); one ad in 9, so each capped step is counted
        // and goes straight on (no network configured).
        app.getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("AcceptPolicy", true).putInt("AdInterval", 9).apply();
        // The counter is static and outlives a test in the same JVM, so it is zeroed to make the
        // counts of 1 and 4 below hold.
        AdManager.interstitialCounter = 0;
        // A 0.5 s ring, so a ring at 0 s has ended before the reply's.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring_chat),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // Frames come only as the clock moves, so the bubble animations do not push it past a timer.
        ShadowChoreographer.setPaused(true);
        chat = openChat();
    }

    /** Opens the chat as home's messenger card does. */
    private ChatActivity openChat() {
        // Home is set up only to produce the Intent; it is not destroyed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.messenger).performClick();
        // The chat is built from the Intent the card started, so its extras are the ones a device
        // would deliver.
        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Frames are paused, so 20 ms of clock lets the first layout frame run before any views
        // are read.
        idle(20);
        return opened;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the looper until ms after t0 (a timer may wait up to one 15 ms frame for a layout pass). */
    private void at(long ms) {
        // Idles by the gap between the target and now; for example, with t0 = 1000, at(750) called
        // at 1000 runs the looper to 1750.
        idle(t0 + ms - SystemClock.uptimeMillis());
    }

    /** Taps question i's button, scrolled into view. */
    private void tap(int i) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls and a frame runs first.
        chat.questionList.scrollToPosition(i);
        idle(20);
        // t0 is taken after the scroll, so offsets count from the click itself.
        t0 = SystemClock.uptimeMillis();
        chat.questionList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.button_sender).performClick();
    }

    private RecyclerView.ViewHolder row(int i) {
        chat.chatList.scrollToPosition(i);
        idle(20);
        return chat.chatList.findViewHolderForAdapterPosition(i);
    }

    /** The question whose stored reply is "robotPhoto". */
    private int photoQuestion() {
        // The stored replies are indexed like the questions: question i gets reply i, as the first
        // test checks for question 1.
        List<StoredMessage> replies = MessageStore.getMessages(chat);
        for (int i = 0; i < replies.size(); i++) {
            if (replies.get(i).text.equals("robotPhoto")) return i;
        }
        // Fails the test if no stored reply is "robotPhoto".
        throw new AssertionError("no robotPhoto reply");
    }

    private String typing() {
        return chat.typingText.getText().toString();
    }

    private static Dialog dialogSaying(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is compared with the string resource resolved in the dialog's own context.
        assertEquals(dialog.getContext().getString(text), ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        return dialog;
    }

    @Test
    public void questionIsSentThenTypingThenItsStoredReplyWithTheRing() {
        tap(1);
        // Timeline after a tap: still online at 750 ms, typing at 820 ms, still only the sent
        // message with no ring at 2950 ms, then the reply with the ring at 3020 ms. So typing
        // starts between 750 and 820 ms, and the reply between 2950 and 3020 ms.
        at(750);
        assertEquals(chat.getString(R.string.chat_online), typing());
        at(820);
        assertEquals(chat.getString(R.string.chat_typing), typing());
        assertEquals(QuestionProvider.getQuestionList(chat).get(1).name, ((SentMessageViewHolder) row(0)).contentText.getText().toString());
        // The shadow of the screen's ring MediaPlayer; setUp gave its source a 0.5 s duration.
        ShadowMediaPlayer ring = shadowOf(chat.ringPlayer.mediaPlayer);
        at(2950);
        assertEquals(1, chat.chatAdapter.getItemCount());
        // The ring is silent here, so the ring seen at 3020 ms belongs to the reply.
        assertFalse(ring.isReallyPlaying());
        at(3020);
        assertEquals(MessageStore.getMessages(chat).get(1).text, ((ReceivedMessageViewHolder) row(1)).contentText.getText().toString());
        assertEquals(chat.getString(R.string.chat_online), typing());
        assertTrue(ring.isReallyPlaying());

        // The tap resets t0, so the same 3020 ms offset applies to the photo reply.
        tap(photoQuestion());
        at(3020);
        // Index 3: the first question and its reply are 0 and 1, the photo question is 2, and its
        // reply is 3.
        ChatMessage photo = (ChatMessage) chat.chatAdapter.items.get(3);
        // The photo reply has type 2 and a path of the form /gallery/<digits>.jpg, and its row
        // shows the picture layout.
        assertEquals(2, photo.type);
        assertTrue(photo.imagePath, photo.imagePath.matches("/gallery/\\d+\\.jpg"));
        assertEquals(View.VISIBLE, ((ReceivedMessageViewHolder) row(3)).picLayout.getVisibility());
    }

    @Test
    public void lastQuestionShowsRepeatWhichAsksAndYesRebuildsAfterOneSecond() {
        // An earlier visit that sent one question must not shift this visit's count.
        tap(0);
        // The screen is finished and a new one is opened, so the count below comes from a fresh
        // visit.
        chat.finish();
        chat = openChat();
        int questions = chat.questionAdapter.getItemCount();
        // The repeat bar stays hidden before every tap and appears only after the last question,
        // when the question list hides.
        for (int i = 0; i < questions; i++) {
            assertEquals(View.GONE, chat.retryLayout.getVisibility());
            tap(i);
        }
        assertEquals(View.VISIBLE, chat.retryLayout.getVisibility());
        assertEquals(View.GONE, chat.questionList.getVisibility());

        chat.retryLayout.performClick();
        Dialog dialog = dialogSaying(R.string.dialogue_content_reply);
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());

        chat.retryLayout.performClick();
        dialog = dialogSaying(R.string.dialogue_content_reply);
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        // Only "yes" counts an interstitial; the earlier "no" left the counter at 0.
        assertEquals(1, AdManager.interstitialCounter);
        // Both lists empty at once and the loading view shows; after one second the same number of
        // questions returns with an empty chat.
        assertEquals(0, chat.chatAdapter.getItemCount());
        assertEquals(0, chat.questionAdapter.getItemCount());
        assertEquals(View.VISIBLE, chat.loadingLayout.getVisibility());
        idle(1000);
        assertEquals(questions, chat.questionAdapter.getItemCount());
        assertEquals(0, chat.chatAdapter.getItemCount());
        assertEquals(View.GONE, chat.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, chat.chatList.getVisibility());
        assertEquals(View.VISIBLE, chat.questionList.getVisibility());
        assertEquals(View.GONE, chat.retryLayout.getVisibility());
    }

    @Test
    public void cameraAsksWithoutPermissionAndSendsTheTakenPictureWithACompliment() {
        chat.findViewById(R.id.camera).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        // The permission request and the capture below both use request code 21.
        assertEquals(21, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The denial toast reads "Permission denied".
        chat.onRequestPermissionsResult(21, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers a camera app, so the ACTION_IMAGE_CAPTURE Intent resolves to an activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        chat.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(21, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written to a content URI with the app's provider authority, not to a file
        // path.
        assertEquals("com.mitarix.wukonggame.provider", output.getAuthority());

        t0 = SystemClock.uptimeMillis();
        // Delivers RESULT_OK for the recorded capture, which reaches the activity's
        // onActivityResult with request code 21.
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, null);
        SentMessageViewHolder sent = (SentMessageViewHolder) row(0);
        assertEquals(chat.photoPath, ((ChatMessage) chat.chatAdapter.items.get(0)).imagePath);
        assertEquals(View.VISIBLE, sent.picLayout.getVisibility());
        // The sent picture first shows only its progress spinner. At 6500 ms the image is shown
        // and the spinner is gone; the reply arrives between 8950 and 9020 ms, taken from
        // AppUtils.getReplyMessages.
        assertEquals(View.VISIBLE, sent.loadingProgress.getVisibility());
        assertFalse(sent.picImage.getVisibility() == View.VISIBLE);
        at(6500);
        assertEquals(View.VISIBLE, sent.picImage.getVisibility());
        assertEquals(View.GONE, sent.loadingProgress.getVisibility());
        at(8950);
        assertEquals(1, chat.chatAdapter.getItemCount());
        at(9020);
        assertTrue(AppUtils.getReplyMessages().contains(((ReceivedMessageViewHolder) row(1)).contentText.getText().toString()));
    }

    @Test
    public void tappingAPictureOpensItFullScreenAndCloseClosesIt() {
        // With no earlier message, the photo reply lands at index 1.
        tap(photoQuestion());
        at(3020);
        ((ReceivedMessageViewHolder) row(1)).picImage.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertNotNull(viewer.findViewById(R.id.viewer));
        viewer.findViewById(R.id.close).performClick();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void callsVideoAndBackLeaveThroughTheCappedInterstitial() {
        // Calls, video, the back button and the system back each leave for their screen and
        // finish, with a fresh chat opened each time.
        chat.findViewById(R.id.calls).performClick();
        assertLeftFor(WaitingCall.class);

        chat = openChat();
        chat.findViewById(R.id.video).performClick();
        assertLeftFor(VideoActivity.class);

        chat = openChat();
        chat.findViewById(R.id.back).performClick();
        dialogSaying(R.string.dialogue_content_chat).findViewById(R.id.dialog_yes).performClick();
        assertLeftFor(HomeActivity.class);

        chat = openChat();
        chat.onBackPressed();
        dialogSaying(R.string.dialogue_content_chat).findViewById(R.id.dialog_yes).performClick();
        assertLeftFor(HomeActivity.class);
        // Four exits give four interstitials, one per exit.
        assertEquals(4, AdManager.interstitialCounter);
    }

    /**
     * Reads the Intent this chat started and checks that the chat is finishing.
     */
    private void assertLeftFor(Class<?> next) {
        assertEquals(next.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
