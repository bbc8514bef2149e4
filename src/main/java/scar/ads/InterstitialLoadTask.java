/*
 * Runnable that starts loading an interstitial request. When the ad loads, the listener stores the
 * request in the adapter's loadedAds under the placement id from the metadata.
 */
package scar.ads;

import common.AdLoadListener;
import common.ScarAdMetadata;

import adrequests.InterstitialAdRequest;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final InterstitialAdRequest adRequest;
    public final ScarAdMetadata metadata;

    public InterstitialLoadTask(ScarAdapter scarAdapter, InterstitialAdRequest interstitialAdRequest, ScarAdMetadata metadata) {
        this.adapter = scarAdapter;
        this.adRequest = interstitialAdRequest;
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
