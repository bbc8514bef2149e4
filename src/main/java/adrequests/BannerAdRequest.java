package adrequests;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adapters.AdsErrorHandler;

import ads.request.AdRequestFactory;
import ads.scar.BannerAdapter;

import common.AdLoadListener;
import common.AdRequest2;

/**
 * A banner load in the request-factory form: the AdRequest carries the factory's request agent
 * and extras plus the bid's ad string; the view and the events are the BannerAdapter's.
 */
public final class BannerAdRequest {
    public final AdRequestFactory requestFactory;
    public final BannerAdapter adapter;

    public BannerAdRequest(Context context, RelativeLayout container, AdRequestFactory requestFactory,
                           AdRequest2 config, int width, int height,
                           AdsErrorHandler errorHandler, ScarBannerAdHandler adHandler) {
        this.requestFactory = requestFactory;
        this.adapter = new BannerAdapter(context, null, container, config, width, height, errorHandler, adHandler);
    }

    public final void loadAd(AdLoadListener adLoadListener) {
        if (adLoadListener != null) {
            adapter.callbackHolder.setCallback(adLoadListener);
        }
        adapter.load(requestFactory.buildRequest().setAdString(adapter.config.getAdString()).build());
    }
}
