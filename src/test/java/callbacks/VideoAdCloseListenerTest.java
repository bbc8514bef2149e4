/*
 * Drives the video list screen end to end under Robolectric. A click on a video shows a loading
 * dialog and then an interstitial, and only when the ad closes does the screen open the
 * waiting-video screen with the chosen path and finish.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.Activities.VideoActivity;
import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Waiting.WaitingVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.ads.AdManager;
import app.chat.ImageListAdapter;
import app.chat.VideoCallClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoAdCloseListenerTest {

    @Test
    public void afterTheAdTheVideoListOpensTheWaitingVideoScreenAndFinishes() {
        // Starts the shared static interstitial counter at 0, so the ad decision does not depend
        // on earlier tests.
        AdManager.interstitialCounter = 0;
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Picks the AdMob interstitial network and its unit id before the activity reads them;
        // commit writes synchronously, so setup already sees them.
        app.getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE).edit()
                .putString("InterstitialNetwork", "admob").putString("AdMobInterstitial", "admob-inter").commit();
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Runs the main-thread work that setup posted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = list.findViewById(R.id.recyclerView);

        new VideoCallClickListener((ImageListAdapter) grid.getAdapter(), "videos/1.mp4").onClick(new View(list));
        // Right after the click, nothing has been started and the list is still open.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());

        // The loading dialog, then the ad, then on its close the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second idle runs tasks that were posted by tasks run during the two-second advance.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WaitingVideo.class.getName(), next.getComponent().getClassName());
        assertEquals("videos/1.mp4", next.getStringExtra("EXTRA_INCOMING_VIDEO"));
        assertTrue(list.isFinishing());
    }
}
