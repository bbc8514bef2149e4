/*
 * Builds VideoActivity with EXTRA_INCOMING_VIDEO set to 0 and checks that the grid lists two items
 * with asset URLs for thumbnails. Tapping an item must open WaitingVideo with that item's video
 * asset URL and finish the list. A second test checks that back finishes the screen.
 */
package com.mitarix.wukonggame.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;
import com.mitarix.wukonggame.Waiting.WaitingVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void listsOneThumbnailPerVideoAndATapOpensItsWaitingScreen() {
        Intent fromHome = new Intent().putExtra("EXTRA_INCOMING_VIDEO", 0);
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class, fromHome).setup().get();
        // Idle lets posted loading and the RecyclerView layout run before the adapter and holders
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Index 1 is the second item, so its thumbnail is 2.jpg and, below, its video is 2.mp4.
        assertEquals("file:///android_asset/data/video/thumbs/2.jpg", list.videoItems.get(1).thumbnailUrl);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WaitingVideo.class.getName(), opened.getComponent().getClassName());
        assertEquals("file:///android_asset/data/video/2.mp4", opened.getStringExtra("EXTRA_INCOMING_VIDEO"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void backFinishes() {
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }
}
