/*
 * Shows bundled videos as a two-column thumbnail grid. It counts the entries in the thumbs asset
 * folder and, for each number n from 1 up, pairs "<n>.mp4" with "thumbs/<n>.jpg" under
 * AppUtils.assetBasePath plus AppUtils.videoPath. The items go to an ImageListAdapter whose
 * selection handler is a VideoActivityHolder holding this activity. One AdManager loads an
 * interstitial when the screen is created, reloads the banner on resume and destroys it on
 * destroy.
 */
package com.mitarix.wukonggame.Activities;

import app.chat.ImageListAdapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitarix.wukonggame.R;

import java.io.IOException;
import java.util.ArrayList;

import app.ads.AdManager;
import app.startup.AppUtils;
import models.VideoItem;
import ui.listeners.VideoActivityHolder;
import ui.listeners.VideoCloseListener;

public class VideoActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    /**
     * Filled once in onCreate before being handed to the adapter.
     */
    public final ArrayList<VideoItem> videoItems = new ArrayList<>();
    // DATA
    public AdManager adManager;

    // CALLBACKS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // INTERSTITIAL MANAGER
        adManager = new AdManager(this);
        adManager.loadInterstitial();
        // LIST ASSETS
        try {
            // Only the number of thumbnail entries is used, not their names, so the files must be
            // numbered 1 to N with matching videos. For example, three thumbs give 1.mp4 through
            // 3.mp4 with thumbs/1.jpg through thumbs/3.jpg.
            String[] photoAssets = getAssets().list("data" + AppUtils.videoPath + "thumbs");
            if (photoAssets != null) {
                // BUILD PAIRS
                for (int i = 1; i <= photoAssets.length; i++) {
                    String videoUrl = AppUtils.assetBasePath + AppUtils.videoPath + i + ".mp4";
                    String previewPath = AppUtils.assetBasePath + AppUtils.videoPath + "thumbs/" + i + ".jpg";
                    videoItems.add(new VideoItem(videoUrl, previewPath));

                }
            }
        } catch (IOException e) {
            // ignore
        }
        // RECYCLER VIEW
        // INIT RECYCLER VIEW
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2 /* span count */));
        ImageListAdapter adapter = new ImageListAdapter(getApplicationContext(), videoItems);

        recyclerView.setAdapter(adapter);

        // The selection handler is set after the adapter is attached to the list.
        adapter.selectionHelper = new VideoActivityHolder(this);

        findViewById(R.id.back).setOnClickListener(new VideoCloseListener(this));
    }

    // CALLBACK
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
        if (adManager != null) {
            adManager.destroyBanner();
        }
    }
}
