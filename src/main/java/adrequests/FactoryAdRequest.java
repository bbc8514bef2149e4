package adrequests;

import ads.request.AdRequestFactory;
import ads.scar.AdAdapter;

import common.AdLoadListener;

/**
 * A load in the request-factory form: the AdRequest carries the factory's request agent and extras
 * plus the bid's ad string; the ad and its events are the adapter's.
 */
public abstract class FactoryAdRequest<A extends AdAdapter<?>> {
    public final AdRequestFactory requestFactory;
    public final A adapter;

    protected FactoryAdRequest(AdRequestFactory requestFactory, A adapter) {
        this.requestFactory = requestFactory;
        this.adapter = adapter;
    }

    public final void loadAd(AdLoadListener adLoadListener) {
        // A null listener leaves whatever callback the adapter already holds in place.
        if (adLoadListener != null) {
            adapter.callbackHolder.setCallback(adLoadListener);
        }
        // The ad string comes from the adapter's config, so each load carries the bid the adapter
        // was built for.
        adapter.load(requestFactory.buildRequest().setAdString(adapter.config.getAdString()).build());
    }
}
