package scar.ads;

import common.AdLoadListener;
import common.AdRequest2;

import adrequests.InterstitialAdRequest;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final InterstitialAdRequest loader;
    public final AdRequest2 request;

    public InterstitialLoadTask(ScarAdapter scarAdapter, InterstitialAdRequest interstitialAdRequest, AdRequest2 adRequest2) {
        this.adapter = scarAdapter;
        this.loader = interstitialAdRequest;
        this.request = adRequest2;
    }

    @Override
    public final void run() {
        // Only a successful load is recorded; load errors go to the error handler passed to the
        // request.
        this.loader.loadAd(new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                // Keyed by placement id, so a later successful load for the same placement
                // replaces the earlier request.
                adapter.loadedAds.put(request.placementId, loader);
            }
        });
    }
}
