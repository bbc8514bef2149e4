package adrequests;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapters.AdsErrorHandler;

import ads.request.AdRequestFactory;
import ads.scar.InterstitialAdapter;

import common.AdLoadListener;
import common.AdRequest2;
import common.FullScreenAd;

/**
 * A interstitial load in the request-factory form: the AdRequest carries the factory's request agent
 * and extras plus the bid's ad string; loading, showing and the events are the InterstitialAdapter's.
 */
public final class InterstitialAdRequest implements FullScreenAd {
    public final AdRequestFactory requestFactory;
    public final InterstitialAdapter adapter;

    public InterstitialAdRequest(Context context, AdRequestFactory requestFactory, AdRequest2 config,
                         AdsErrorHandler errorHandler, ScarInterstitialAdHandler adHandler) {
        this.requestFactory = requestFactory;
        this.adapter = new InterstitialAdapter(context, null, config, errorHandler, adHandler);
    }

    public final void loadAd(AdLoadListener adLoadListener) {
        if (adLoadListener != null) {
            adapter.callbackHolder.setCallback(adLoadListener);
        }
        adapter.load(requestFactory.buildRequest().setAdString(adapter.config.getAdString()).build());
    }

    @Override
    public final void show(Activity activity) {
        adapter.show(activity);
    }
}
