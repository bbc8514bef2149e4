/*
 * Runnable that starts loading a rewarded request. When the ad loads, the listener stores the
 * request in the adapter's loadedAds under the placement id from the metadata.
 */
package scar.ads;

import common.AdLoadListener;
import common.ScarAdMetadata;

import adrequests.RewardedAdRequest;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final RewardedAdRequest adRequest;
    public final ScarAdMetadata metadata;

    public RewardedLoadTask(ScarAdapter scarAdapter, RewardedAdRequest rewardedAdRequest, ScarAdMetadata metadata) {
        this.adapter = scarAdapter;
        this.adRequest = rewardedAdRequest;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        this.adRequest.loadAd(new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                // Keyed by placement id, so a later load for the same placement replaces the
                // earlier request in the map.
                adapter.loadedAds.put(metadata.placementId, adRequest);
            }
        });
    }
}
