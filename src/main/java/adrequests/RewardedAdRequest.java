package adrequests;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adapters.AdsErrorHandler;

import ads.request.AdRequestFactory;
import ads.scar.RewardedAdapter;

import common.AdLoadListener;
import common.AdRequest2;
import common.FullScreenAd;

/**
 * A rewarded load in the request-factory form: the AdRequest carries the factory's request agent
 * and extras plus the bid's ad string; loading, showing and the events are the RewardedAdapter's.
 */
public final class RewardedAdRequest implements FullScreenAd {
    public final AdRequestFactory requestFactory;
    public final RewardedAdapter adapter;

    public RewardedAdRequest(Context context, AdRequestFactory requestFactory, AdRequest2 config,
                         AdsErrorHandler errorHandler, ScarRewardedAdHandler adHandler) {
        this.requestFactory = requestFactory;
        this.adapter = new RewardedAdapter(context, null, config, errorHandler, adHandler);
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
