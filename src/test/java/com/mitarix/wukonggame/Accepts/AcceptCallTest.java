/*
 * Runs the incoming-call screen under Robolectric. It checks the caller's name and number, waits
 * for the profile picture to load, and confirms the ringtone plays in a loop from the bundled
 * asset. It then lets the call timer tick, checks that back is ignored, and checks that decline
 * opens the chat and finishes the screen.
 */
package com.mitarix.wukonggame.Accepts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AcceptCallTest {

    @Test
    public void showsTheHeroPlaysTheCallAndDeclineOpensTheChat() throws Exception {
        // BackgroundMusic and this test open the asset separately: name its source by offset only.
        DataSource.setFileDescriptorTransform((fd, offset) -> "audio.mp3@" + offset);
        AssetFileDescriptor audio = RuntimeEnvironment.getApplication().getAssets().openFd("data/audio.mp3");
        DataSource source = DataSource.toDataSource(audio.getFileDescriptor(), audio.getStartOffset(), audio.getLength());
        // Registers a 2000 ms track with no preparation delay for that source, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));

        // Extra 0 picks the caller shown, here the one named Wukong.
        AcceptCall call = Robolectric.buildActivity(AcceptCall.class,
                new Intent().putExtra("EXTRA_ACCEPT_CALL", 0)).setup().get();
        assertEquals("Wukong", ((TextView) call.findViewById(R.id.name)).getText().toString());
        assertEquals("+1 555 0100 123", ((TextView) call.findViewById(R.id.number)).getText().toString());
        ImageView picture = call.findViewById(R.id.profile);
        // The picture arrives asynchronously, so the loop polls up to 250 times, 20 ms apart
        // (about 5 s), and idles the looper to run the posted result each time.
        for (int i = 0; i < 250 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
        ShadowMediaPlayer player = shadowOf(call.ringPlayer.mediaPlayer);
        // The ring player was given the same source registered above, so the 2000 ms track applies
        // to it.
        assertEquals(source, player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(call.ringPlayer.mediaPlayer.isLooping());
        // Robolectric's window manager reports the window GONE; a device's reports it visible.
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // 3.5 s after the window becomes visible, the chronometer shows 00:03 in whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", ((TextView) call.findViewById(R.id.chronometer)).getText().toString());

        // Back does not close the call screen.
        call.onBackPressed();
        assertFalse(call.isFinishing());

        // Decline opens ChatActivity and finishes this screen.
        call.findViewById(R.id.decline).performClick();
        Intent opened = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(call.isFinishing());
    }
}
